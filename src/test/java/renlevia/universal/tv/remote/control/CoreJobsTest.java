/*
 * Exercises the splash, consent form, first screen, brand list, favourites, theme picker and IR
 * remote under Robolectric. Each screen is judged by the intent it starts or the data it stores.
 * The helpers next and target read the started-activity queue, which each read consumes. row and
 * clickRow build row views straight from the adapter, so no list layout is needed. Consent is
 * switched by system properties and the static _LogoScreen.consentRequired, all reset after every
 * test. The database tests rely on the seeded TV list and on favourites starting empty.
 */
package renlevia.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.favourite.FavouriteDatabase;
import app.favourite.TvEntry;
import app.favourite.TvListDbHelper;
import app.favourite.TvRemoteLauncher;
import newuniversal.tv.lcd.remote.control.R;
import renlevia.android.smarttv.wifi.remote.tvremote.activities.RemoteActivity_Android;
import renlevia.roku.smart.rokutvremote.tvremote.MainActivity_Roku;
import renlevia.universal.tv.remote.control.wifiremote.WifiTv;
import renlevia.universal.tv.remote.control.wifiremote.Wifi_ListTv;
import renlevia.wifi.sony.remote.activities.RemoteActivity_Sony;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The jobs of the start, first-screen, brand-list and favourites screens, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void clearSettings() {
        System.clearProperty("consent.required");
        System.clearProperty("consent.update.fails");
        // A static flag that one test sets directly. Resetting it keeps the consent button hidden
        // for the tests that follow.
        _LogoScreen.consentRequired = false;
    }

    private static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so successive calls walk the started
        // activities in order and give null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Throws for implicit intents, which have no component. Tests check those by action and
        // data instead.
        return intent.getComponent().getClassName();
    }

    private static _FirstScreen firstScreen() {
        return Robolectric.buildActivity(_FirstScreen.class).setup().get();
    }

    private static View row(ListView list, int position) {
        // A fresh row from the adapter, with no layout of the ListView needed.
        return list.getAdapter().getView(position, null, list);
    }

    private static void clickRow(ListView list, int position) {
        // The position doubles as the row id.
        list.performItemClick(row(list, position), position, position);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Valid only for adapters whose items are TvEntry rows.
            names.add(((TvEntry) adapter.getItem(i)).modelName);
        }
        return names;
    }

    // ---- start and consent

    @Test
    public void consentAnswerRoutesTheSplash() {
        System.setProperty("consent.required", "true");
        // With consent required and PERSONALIZED already stored, the splash skips the form after
        // its wait and finishes itself.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        _LogoScreen logo = Robolectric.buildActivity(_LogoScreen.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(_FirstScreen.class.getName(), target(next(logo)));
        assertTrue(logo.isFinishing());

        // A failing consent update sends the splash to the form instead and leaves the status
        // NON_PERSONALIZED.
        System.setProperty("consent.update.fails", "true");
        logo = Robolectric.buildActivity(_LogoScreen.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(_Consent_activity.class.getName(), target(next(logo)));
        assertEquals(ConsentStatus.NON_PERSONALIZED, _LogoScreen.consentStatus);
    }

    @Test
    public void consentChoiceIsStoredAndOpensFirstScreen() {
        int[] buttons = {R.id.personalized, R.id.non_personalized};
        ConsentStatus[] stored = {ConsentStatus.PERSONALIZED, ConsentStatus.NON_PERSONALIZED};
        // buttons and stored are paired by index: each button must store its own status and open
        // the first screen.
        for (int i = 0; i < buttons.length; i++) {
            _Consent_activity consent = Robolectric.buildActivity(_Consent_activity.class).setup().get();
            consent.findViewById(buttons[i]).performClick();
            assertEquals(stored[i], ConsentInformation.getInstance(app).getConsentStatus());
            assertEquals(_FirstScreen.class.getName(), target(next(consent)));
            assertTrue(consent.isFinishing());
        }
    }

    @Test
    public void consentFormLinks() {
        _Consent_activity consent = Robolectric.buildActivity(_Consent_activity.class).setup().get();
        consent.findViewById(R.id.premium).performClick();
        // The premium button opens the pro app's store page.
        assertEquals("market://details?id=com.example.tvremote.pro", next(consent).getDataString());
        consent.findViewById(R.id.privacy_policy_consent).performClick();
        Intent policy = next(consent);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://www.tvremote-app.example/privacy-policy/", policy.getDataString());
    }

    @Test
    public void consentButtonShowsOnlyWhenRequired() {
        // consentRequired is false here, so the button starts hidden.
        assertEquals(View.GONE, firstScreen().findViewById(R.id.info_consent).getVisibility());
        _LogoScreen.consentRequired = true;
        _FirstScreen screen = firstScreen();
        View button = screen.findViewById(R.id.info_consent);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(_Consent_activity.class.getName(), target(next(screen)));
        // Opening the form also finishes the first screen.
        assertTrue(screen.isFinishing());
    }

    // ---- first screen

    @Test
    public void helpOpensInfoHelp() {
        _FirstScreen screen = firstScreen();
        screen.findViewById(R.id.info_help).performClick();
        Intent help = next(screen);
        assertEquals(Info_help.class.getName(), target(help));
        // The help screen must also build without throwing.
        assertNotNull(Robolectric.buildActivity(Info_help.class, help).setup().get().getWindow().getDecorView());
    }

    @Test
    public void rateUsOpensTheStorePage() {
        _FirstScreen screen = firstScreen();
        screen.findViewById(R.id.rl_rate_us_fs).performClick();
        Intent rate = next(screen);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=newuniversal.tv.lcd.remote.control", rate.getDataString());
    }

    @Test
    public void emailUsWritesToSupport() {
        _FirstScreen screen = firstScreen();
        screen.findViewById(R.id.rl_email_us_fs).performClick();
        Intent mail = next(screen);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String to = mail.getData().getSchemeSpecificPart();
        // Either support address is accepted; the string serves as both message and condition.
        assertTrue(to, to.startsWith("apps@mail.example") || to.startsWith("support@mail.example"));
    }

    @Test
    public void shareSendsTheStoreLink() {
        _FirstScreen screen = firstScreen();
        screen.findViewById(R.id.rl_share_fs).performClick();
        Intent chooser = next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is wrapped in a chooser, and the real ACTION_SEND intent is its EXTRA_INTENT
        // extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("market://details?id=newuniversal.tv.lcd.remote.control",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsTheExitDialog() {
        _FirstScreen screen = firstScreen();
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's background is an InsetDrawable around a GradientDrawable.
        Drawable background = ((InsetDrawable) dialog.getWindow().getDecorView().getBackground()).getDrawable();
        // Only the RGB parts are compared, masked with 0xFFFFFF. A message colour equal to the
        // background therefore fails even when the alpha differs.
        assertNotEquals(((GradientDrawable) background).getColor().getDefaultColor() & 0xFFFFFF,
                ((TextView) dialog.findViewById(android.R.id.message)).getCurrentTextColor() & 0xFFFFFF);
        // Each choice below opens a fresh dialog, so this one is closed first.
        dialog.dismiss();
        // Positive sends mail and negative opens the pro app's store page; neither finishes the
        // screen, only neutral does.
        exitDialogChoice(screen, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_SENDTO, next(screen).getAction());
        exitDialogChoice(screen, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("market://details?id=renlevia.universal.tv.remote.tvremote.control.pro",
                next(screen).getDataString());
        assertFalse(screen.isFinishing());
        exitDialogChoice(screen, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(screen.isFinishing());
    }

    private static void exitDialogChoice(_FirstScreen screen, int button) {
        screen.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        // Lets the work the click posted to the main looper run.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tilesOpenTheRemoteLists() {
        _FirstScreen screen = firstScreen();
        screen.findViewById(R.id.rl_select_ir_remote).performClick();
        assertEquals(_GoToRemote.class.getName(), target(next(screen)));
        screen.findViewById(R.id.rl_select_smart_remote).performClick();
        assertEquals(Wifi_ListTv.class.getName(), target(next(screen)));
    }

    // ---- brand list and favourites

    @Test
    public void brandListFiltersAsTheUserTypes() {
        _GoToRemote remote = Robolectric.buildActivity(_GoToRemote.class).setup().get();
        ListView list = remote.findViewById(R.id.list_view);
        // 135 brands before any filter.
        assertEquals(135, list.getAdapter().getCount());
        ((EditText) remote.findViewById(R.id.inputSearch)).setText("son");
        // The filter matches anywhere and ignores case. "son" keeps "SONY" and "Panasonic", and
        // every name shown contains it in lower case.
        List<String> shown = names(list);
        assertTrue(shown.contains("SONY") && shown.contains("Panasonic"));
        for (String name : shown) {
            assertTrue(name, name.toLowerCase().contains("son"));
        }
    }

    @Test
    public void pickingABrandOpensItsRemoteAndListsItOnTheFirstScreen() {
        _GoToRemote remote = Robolectric.buildActivity(_GoToRemote.class).setup().get();
        ListView list = remote.findViewById(R.id.list_view);
        ((EditText) remote.findViewById(R.id.inputSearch)).setText("Dell");
        // "Dell" narrows the list to exactly one row.
        assertEquals(Arrays.asList("Dell"), names(list));
        clickRow(list, 0);
        assertEquals(Dell.class.getName(), target(next(remote)));

        // Picking the brand stored it as a favourite, so a new first screen lists it, with
        // isIrFavourite as the string "true".
        ListView favourites = firstScreen().findViewById(R.id.listview_favourite_devices);
        assertEquals(Arrays.asList("Dell"), names(favourites));
        assertEquals("true", ((TvEntry) favourites.getAdapter().getItem(0)).isIrFavourite);
    }

    @Test
    public void dashboardOpensAndDeletesFavourites() {
        FavouriteDatabase favourites = new FavouriteDatabase(app);
        // The stored flags are the strings "true" and "false", not booleans.
        favourites.addFavourite("57", "Arcelik", "false", "true", "false", "true");
        favourites.addFavourite("1", "SONY Bravia TV - Android", "true", "false", "true", "false");
        _FirstScreen screen = firstScreen();
        ListView list = screen.findViewById(R.id.listview_favourite_devices);
        assertEquals(Arrays.asList("Arcelik", "SONY Bravia TV - Android"), names(list));

        // An IR favourite opens its brand activity; a Wi-Fi one opens the Sony remote.
        clickRow(list, 0);
        assertEquals(Arcelik.class.getName(), target(next(screen)));
        clickRow(list, 1);
        assertEquals(RemoteActivity_Sony.class.getName(), target(next(screen)));

        row(list, 0).findViewById(R.id.btnDelete).performClick();
        // The list is looked up again after the deletion before its rows are read.
        list = screen.findViewById(R.id.listview_favourite_devices);
        assertEquals(Arrays.asList("SONY Bravia TV - Android"), names(list));
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        // Deleting the last entry hides the favourites area, and the empty search, which lists
        // everything, finds nothing left.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_listview_fs).getVisibility());
        assertTrue(favourites.searchByName("").isEmpty());
    }

    @Test
    public void wifiModelsOpenTheirRemotes() {
        _FirstScreen screen = firstScreen();
        TvRemoteLauncher launcher = new TvRemoteLauncher(screen);
        // Model name paired with the expected remote screen. The name also serves as the assertion
        // message.
        String[][] routes = {
                {"SONY Bravia TV - Android", RemoteActivity_Sony.class.getName()},
                {"TCL TV - Android", RemoteActivity_Android.class.getName()},
                {"TCL TV - Roku", MainActivity_Roku.class.getName()},
                {"LG Smart TV", WifiTv.class.getName()},
        };
        for (String[] route : routes) {
            launcher.launchModel(route[0]);
            assertEquals(route[0], route[1], target(next(screen)));
        }
    }

    /** Every IR row and every dashboard label opens one activity, by the brand list and by "My favourites". */
    @Test
    public void everyBrandLabelOpensOneRemoteActivity() throws Exception {
        _FirstScreen screen = firstScreen();
        List<String> labels = new ArrayList<>();
        // Labels of every IR row, found with an empty search.
        for (TvEntry entry : new TvListDbHelper(app).searchIrDevices("")) {
            labels.add(entry.modelName);
        }
        for (CheckableLabel label : _FirstScreen.devices) {
            // Each dashboard label must be an IR row label, so the brand loop below covers all of
            // them.
            assertTrue(label.getLabel(), labels.contains(label.getLabel()));
        }
        TvRemoteLauncher launcher = new TvRemoteLauncher(screen);
        for (String label : labels) {
            launcher.launchBrand(label);
            // Each label must start exactly one activity.
            assertOneActivityStarted(screen, label);
        }

        for (CheckableLabel label : _FirstScreen.devices) {
            // Marking every label as checked under "CheckBox" plus the label makes My favourites
            // list all of them. commit writes synchronously, before the screen is built.
            app.getSharedPreferences("UniversalTvRemotePrefsFile", 0).edit()
                    .putBoolean("CheckBox" + label.getLabel(), true).commit();
        }
        _MyFavourites myFavourites = Robolectric.buildActivity(_MyFavourites.class).setup().get();
        ListView list = myFavourites.findViewById(R.id.list_view_favourites);
        assertEquals(_FirstScreen.devices.size(), list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            // Here the items are the label strings themselves.
            assertOneActivityStarted(myFavourites, (String) list.getAdapter().getItem(i));
        }
    }

    private static void assertOneActivityStarted(Activity from, String label) throws Exception {
        Intent intent = next(from);
        assertNotNull(label, intent);
        assertTrue(label, Activity.class.isAssignableFrom(Class.forName(target(intent))));
        // A second started intent would mean the label opened two screens.
        assertNull(label, next(from));
    }

    @Test
    public void myFavouritesWithoutEntriesLeadsToTheBrandList() {
        _FirstScreen screen = firstScreen();
        screen.findViewById(R.id.my_favourites).performClick();
        Intent intent = next(screen);
        _MyFavourites myFavourites = Robolectric.buildActivity(_MyFavourites.class, intent).setup().get();
        TextView title = myFavourites.findViewById(R.id.textView2);
        // With no favourites, the title shows my_fav_text1, and tapping it opens the brand list.
        assertEquals(app.getString(R.string.my_fav_text1), title.getText().toString());
        title.performClick();
        assertEquals(_GoToRemote.class.getName(), target(next(myFavourites)));
    }

    @Test
    public void selectedThemeIsStoredAndUsed() {
        Select_Theme select = Robolectric.buildActivity(Select_Theme.class).setup().get();
        // imageButton2 stores "themeChoco" and opens the first screen, which then applies
        // ChocoTheme.
        select.findViewById(R.id.imageButton2).performClick();
        assertEquals("themeChoco",
                app.getSharedPreferences("SelectThemePrefsFile", 0).getString("selected_theme", null));
        Intent intent = next(select);
        assertEquals(_FirstScreen.class.getName(), target(intent));
        _FirstScreen screen = Robolectric.buildActivity(_FirstScreen.class, intent).setup().get();
        assertEquals(R.style.ChocoTheme, (int) shadowOf(screen).callGetThemeResId());
    }

    @Test
    public void irRemoteSendsItsCodesAndFlips() {
        // The recorder is removed in finally, so a failed assert does not leave it installed for
        // later tests.
        IrRecorder recorder = IrRecorder.install(true);
        try {
            IrRemoteActivity remote = Robolectric.buildActivity(IrRemoteActivity.class).setup().get();
            remote.findViewById(R.id.powerOnOff).performClick();
            // One press of the power button sends exactly one transmission; its frequency and
            // pattern are checked below.
            assertEquals(1, recorder.transmitted.size());
            assertEquals(38380, recorder.transmitted.get(0).frequency);
            int[] pattern = recorder.transmitted.get(0).pattern;
            assertEquals(72, pattern.length);
            assertEquals(0x155 * 26, pattern[0]);

            ViewFlipper flipper = remote.findViewById(R.id.viewflipper);
            remote.findViewById(R.id.view_flipper_button).performClick();
            // The flip button moves the flipper from its first child to the second.
            assertEquals(1, flipper.getDisplayedChild());
        } finally {
            IrRecorder.uninstall();
        }
    }

    // ---- database rules

    @Test
    public void tvListIsSeededOnceAndSearchedBySubstring() {
        TvListDbHelper tvList = new TvListDbHelper(app);
        // 159 rows are seeded, 24 of them Wi-Fi. A second helper on the same database still sees
        // 159, so seeding happens only once.
        assertEquals(159, tvList.getCount());
        assertEquals(24, tvList.searchWifiDevices("").size());
        assertEquals(159, new TvListDbHelper(app).getCount());
        // "HARP" matches inside "SHARP" only, and findById returns that row again as a one-element
        // list.
        List<TvEntry> found = tvList.searchIrDevices("HARP");
        assertEquals(1, found.size());
        assertEquals("SHARP", found.get(0).modelName);
        assertEquals("SHARP", tvList.findById(found.get(0).id).get(0).modelName);
    }

    @Test
    public void favouriteIsAddedOnceAndDeleted() {
        FavouriteDatabase favourites = new FavouriteDatabase(app);
        favourites.addFavourite("160", "Supra", "false", "true", "false", "true");
        // The repeated Supra is not stored twice, so only two entries exist.
        favourites.addFavourite("160", "Supra", "false", "true", "false", "true");
        favourites.addFavourite("50", "Acer", "false", "true", "false", "true");
        List<TvEntry> all = favourites.searchByName("");
        assertEquals(2, all.size());
        // Acer comes first although it was added last, so the results are not in insertion order.
        assertEquals("Acer", all.get(0).modelName);
        assertEquals(1, favourites.searchByName("upr").size());
        // deleteById reports one row removed.
        assertEquals(Integer.valueOf(1), favourites.deleteById("160"));
        assertTrue(favourites.findById("160").isEmpty());
    }
}
