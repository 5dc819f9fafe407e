package com.ralnoro.preferences;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.user.UserContextInterface;

import org.junit.jupiter.api.Test;

/** The smart object of a repository object's Root. */
class SASFactoryTest {

	@Test
	void theRootOfAnObjectGivesBackThatObject() throws Exception {
		UserContextInterface user = TestHost.logonToSeed("sasdemo");
		PersonInterface person = user.getPerson();
		Object root = person.getRepositoryEntity();
		assertSame(person, SASFactory.getSmartObject(root, person.getRepository()));
		assertSame(person, new SASFactory().process(root, person.getRepository()));
	}
}
