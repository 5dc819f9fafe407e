import com.ralnoro.preferences.GuiDefCategory;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.preferences.SASProfileUtil;
import com.ralnoro.preferences.editors.EditorInstanceInterface;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.user.ProfileDomain;
import com.ralnoro.services.user.UserContext;

import java.util.HashMap;
import java.util.Map;

/**
 * A short example of the preferences library. It does the host's part with
 * the stand-ins in stubs/ (load the seed, log sasdemo on with "SAS" served by
 * SASProfile), then uses the library as a preferences page would.
 */
public class PreferencesExample {

	public static void main(String[] args) throws Exception {
		// The host's part
		InformationService.getInstance().loadSeed();
		ProfileDomain domain = new ProfileDomain();
		domain.addApplication("SAS", "com.ralnoro.preferences.SASProfile");
		UserContext user = UserContext.logon("sasdemo", domain);

		// The library
		SASProfileInterface profile = SASProfileUtil.getProfile(user);
		System.out.println("Locale: " + profile.getLocale());
		System.out.println("Default.Theme: " + profile.getAttributeLookThrough("Default.Theme"));
		System.out.println("Categories: " + profile.getCategoryNamesTopLevel());

		GuiDefCategory general = (GuiDefCategory) profile.getCategories().get(0);
		EditorInstanceInterface theme = (EditorInstanceInterface) general.getEditorsAndCategories().get(1);
		System.out.println(theme.getDisplayPromptOutputString() + ":");
		System.out.print(theme.getBodyOutputString());

		Map form = new HashMap();
		form.put("Default.Theme", new String[] { "SASTheme_seaside" });
		theme.setAttributes(form);
		theme.persist();
		SASProfileInterface again = SASProfileUtil.getProfile(UserContext.logon("sasdemo", domain));
		System.out.println("Default.Theme after saving the form: " + again.getAttributeLookThrough("Default.Theme"));
	}
}
