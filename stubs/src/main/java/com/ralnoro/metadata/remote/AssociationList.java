package com.ralnoro.metadata.remote;

import com.ralnoro.services.information.metadata.Metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the metadata server's AssociationList: the live list of one
 * association of a metadata object. Adding or removing an object marks the
 * owner changed (written by its next update()) and, for an association that
 * has an inverse, shows on the other side too.
 */
public class AssociationList extends ArrayList {

	private static final long serialVersionUID = 1L;

	/** Association pairs: name on one side, name on the other. */
	private static final String[][] INVERSES = {
		{ "Properties", "AssociatedObject" },
		{ "Logins", "AssociatedIdentity" },
		{ "IdentityGroups", "MemberIdentities" },
		{ "DeployedComponents", "DescriptiveComponent" },
		{ "Tree.Members", "Trees" },
		{ "Group.Members", "Groups" },
	};

	private final transient Metadata m_owner;
	private final String m_strInverse;

	/**
	 * @param items the objects already associated, taken as they are
	 */
	public AssociationList(Metadata owner, String name, List items) {
		super(items);
		m_owner = owner;
		m_strInverse = inverseOf(owner.getType(), name);
	}

	/**
	 * @return the name of the inverse association, or <code>null</code> where
	 *         the association has none
	 */
	public static String inverseOf(String ownerType, String name) {
		for (int i = 0; i < INVERSES.length; i++) {
			for (int side = 0; side < 2; side++) {
				String candidate = INVERSES[i][side];
				if (candidate.equals(name) || candidate.equals(ownerType + "." + name)) {
					String other = INVERSES[i][1 - side];
					return other.substring(other.indexOf('.') + 1);
				}
			}
		}
		return null;
	}

	@Override
	public boolean add(Object item) {
		add(size(), item);
		return true;
	}

	@Override
	public void add(int index, Object item) {
		super.add(index, item);
		changed(item, true);
	}

	@Override
	public boolean addAll(Collection items) {
		Object[] toAdd = items.toArray();
		for (int i = 0; i < toAdd.length; i++) {
			add(toAdd[i]);
		}
		return toAdd.length > 0;
	}

	@Override
	public Object remove(int index) {
		Object item = super.remove(index);
		changed(item, false);
		return item;
	}

	@Override
	public boolean remove(Object item) {
		int index = indexOf(item);
		if (index >= 0) {
			remove(index);
		}
		return index >= 0;
	}

	@Override
	public void clear() {
		while (!isEmpty()) {
			remove(size() - 1);
		}
	}

	/**
	 * Makes the association hold the objects of the list given; the list
	 * itself, changed in place, is just marked changed.
	 */
	public void setAll(List items) {
		if (items != this) {
			List copy = new ArrayList(items);
			clear();
			addAll(copy);
		}
		m_owner.markChanged();
	}

	private void changed(Object item, boolean added) {
		m_owner.markChanged();
		if (m_strInverse != null && item instanceof Metadata) {
			Metadata other = (Metadata) item;
			List otherSide = other.getAssociation(m_strInverse);
			if (added && !otherSide.contains(m_owner)) {
				((AssociationList) otherSide).rawAdd(m_owner);
			} else if (!added) {
				((AssociationList) otherSide).rawRemove(m_owner);
			}
			other.markChanged();
		}
	}

	private void rawAdd(Object item) {
		super.add(size(), item);
	}

	private void rawRemove(Object item) {
		int index = indexOf(item);
		if (index >= 0) {
			super.remove(index);
		}
	}
}
