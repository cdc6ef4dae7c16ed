/*
 * Drives MainActivity under Robolectric through what a user sees. It covers first-run data
 * loading, the action-bar tabs, row expansion, favourites, the info screen, search, sharing and
 * the ad views. Every test goes through launch or start, which send AsyncTask work into a paused
 * executor so the test decides when background loading runs. They then idle the main looper so
 * posted results reach the views. Rows are built from each list's adapter rather than read from
 * the ListView, and restart replaces the activity to check what persists in storage.
 */
package com.galrorio.hotbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ActivityChooserModel;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected channel names in alphabetic-tab order; XmlDataParserTest also uses its size as the
     * expected number of parsed channels.
     */
    static final List<String> NAMES = Arrays.asList("Arte", "BBC World News", "Deutsche Welle", "Euronews",
            "France 24", "Mezzo", "Rai 1", "Rai 2", "Rai News 24", "TV5Monde Europe");

    /**
     * Holds queued background work without running it until runAll is called, so tests can inspect
     * the screen while loading is still pending.
     */
    PausedExecutorService executor = new PausedExecutorService();
    ActivityController<MainActivity> controller;
    MainActivity activity;

    // Launches MainActivity as Android does; LoadDataTask waits in the paused executor.
    void launch() {
        // Set before the activity is built so the load task queued during setup lands in this
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Launches, then lets the queued loading finish: runAll runs the background work and idling
     * the main looper delivers its results to the UI thread, so lists are filled on return.
     */
    void start() {
        launch();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void restart() {
        // Takes the old activity through full teardown before a new launch, so only what was
        // written to storage can reach the next instance.
        controller.pause().stop().destroy();
        start();
    }

    ListView list(int id) {
        return (ListView) activity.findViewById(id);
    }

    /**
     * Builds a fresh row for position from the adapter, passing no recycled view, so the row
     * reflects what the adapter holds now rather than what the ListView last drew.
     */
    View row(int id, int position) {
        ListView list = list(id);
        return list.getAdapter().getView(position, null, list);
    }

    View channelRow(int position) {
        return row(R.id.channelslist, position);
    }

    /**
     * Reads the channel button label of every adapter row in order; an empty adapter gives an
     * empty list.
     */
    List<String> channelNames() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list(R.id.channelslist).getAdapter().getCount(); i++)
            names.add(((Button) channelRow(i).findViewById(R.id.channel)).getText().toString());
        return names;
    }

    /**
     * Clicks the child view id inside row, then idles the main looper so work the click posts has
     * run before the caller asserts.
     */
    void click(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after selection lets the tab listener's effects reach the views before assertions.
     */
    void selectTab(int position) {
        ActionBar actionBar = activity.getActionBar();
        actionBar.selectTab(actionBar.getTabAt(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * On the first launch a ProgressDialog shows and the channel list has no adapter until the
     * queued load runs; after restart only that first dialog has ever been shown, so the second
     * start fills the list without a setup dialog.
     */
    @Test
    public void firstStartParsesDataBehindSetupDialogThenLaterStartsReadDatabase() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        assertEquals(null, list(R.id.channelslist).getAdapter());
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(NAMES, channelNames());

        restart();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(NAMES, channelNames());
    }

    /**
     * Leaving for tab 1 and returning to tab 0 must show the channel list again with every name in
     * order.
     */
    @Test
    public void alphabeticTabListsEveryChannelByName() {
        start();
        selectTab(1);
        selectTab(0);
        assertEquals(View.VISIBLE, list(R.id.channelslist).getVisibility());
        assertEquals(NAMES, channelNames());
    }

    /**
     * Row 2 is Deutsche Welle: tapping its channel button adds a details button with that
     * channel's text while row 1 stays collapsed; tapping details collapses it, and two more
     * channel taps open and close it again.
     */
    @Test
    public void tappingChannelExpandsItsRowAndTappingAgainClosesIt() {
        start();
        click(channelRow(2), R.id.channel);
        Button details = (Button) channelRow(2).findViewById(R.id.details);
        assertEquals("11604  H  3/4  8PSK", details.getText().toString());
        assertEquals(null, channelRow(1).findViewById(R.id.details));

        click(channelRow(2), R.id.details);
        assertEquals(null, channelRow(2).findViewById(R.id.details));
        click(channelRow(2), R.id.channel);
        click(channelRow(2), R.id.channel);
        assertEquals(null, channelRow(2).findViewById(R.id.details));
    }

    /**
     * Row 5 is Mezzo; its info button starts an activity whose intent is fed to ExtraInfo, and
     * each TextView must show the matching labelled field of that channel.
     */
    @Test
    public void infoButtonOpensDetailsOfThatChannel() {
        start();
        click(channelRow(5), R.id.info);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the started intent without launching it, so ExtraInfo is built
        // from it here.
        ExtraInfo info = Robolectric.buildActivity(ExtraInfo.class, intent).setup().get();
        String[] expected = {"Transpond: 66", "Beam: Wide", "Standard: DVB-S2", "Symbol Rate: 27500",
                "Provider: Canal+", "Bit Rate: 50.0 Mbps", "Encrypt: Viaccess 3.0"};
        int[] ids = {R.id.transpond, R.id.beam, R.id.standard, R.id.symbolrate, R.id.provider, R.id.bitrate, R.id.encrypt};
        for (int i = 0; i < ids.length; i++)
            assertEquals(expected[i], ((TextView) info.findViewById(ids[i])).getText().toString());
    }

    /**
     * Returns the resource id the row's star drawable was created from, for comparison with favon
     * or favoff.
     */
    int star(int position) {
        return shadowOf(((ImageButton) channelRow(position).findViewById(R.id.fav)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Row 1 (BBC World News) is starred once and row 6 (Rai 1) twice, so only row 1 ends as a
     * favourite; after restart its star is still on and tab 3 lists just that channel.
     */
    @Test
    public void starTogglesFavouriteKeptInDatabaseAndListedOnFavouritesTab() {
        start();
        assertEquals(R.drawable.favoff, star(1));
        click(channelRow(1), R.id.fav);
        click(channelRow(6), R.id.fav);
        click(channelRow(6), R.id.fav);
        assertEquals(R.drawable.favon, star(1));
        assertEquals(R.drawable.favoff, star(6));

        restart();
        assertEquals(R.drawable.favon, star(1));
        selectTab(3);
        assertEquals(Arrays.asList("BBC World News"), channelNames());
    }

    // Opens the tab's list, chooses its first entry, goes Back, chooses it again and reselects the tab.
    void browse(int tab, int listId, int itemId, String first, List<String> firstChannels) {
        start();
        selectTab(tab);
        assertEquals(View.VISIBLE, list(listId).getVisibility());
        assertEquals(View.GONE, list(R.id.channelslist).getVisibility());
        // Entry labels carry the channel count in parentheses after two spaces, as in France  (5).
        assertEquals(first, ((Button) row(listId, 0).findViewById(itemId)).getText().toString());

        // Choosing an entry hides the tab's list and shows the channel list narrowed to that
        // entry.
        click(row(listId, 0), itemId);
        assertEquals(View.GONE, list(listId).getVisibility());
        assertEquals(View.VISIBLE, list(R.id.channelslist).getVisibility());
        assertEquals(firstChannels, channelNames());

        // Back returns from the channel list to the tab's list instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, list(listId).getVisibility());
        assertFalse(activity.isFinishing());

        click(row(listId, 0), itemId);
        // Reselecting the tab while an entry's channels are shown goes back to the tab's own list.
        selectTab(tab);
        assertEquals(View.VISIBLE, list(listId).getVisibility());
        assertEquals(View.GONE, list(R.id.channelslist).getVisibility());
    }

    /**
     * France is the first country and reports five channels, the five expected in its list.
     */
    @Test
    public void countriesTabListsCountriesAndTheirChannels() {
        browse(1, R.id.countrylist, R.id.countryitem, "France  (5)",
                Arrays.asList("Arte", "Euronews", "France 24", "Mezzo", "TV5Monde Europe"));
    }

    /**
     * General is the first category and reports four channels, the four expected in its list.
     */
    @Test
    public void categoriesTabListsCategoriesAndTheirChannels() {
        browse(2, R.id.categorylist, R.id.categoryitem, "General  (4)",
                Arrays.asList("Arte", "Rai 1", "Rai 2", "TV5Monde Europe"));
    }

    /**
     * Submitting a query from tab 1 switches to tab 0 and matches names ignoring case, so rAI
     * finds the three Rai channels; Rai's, with an apostrophe, must give an empty list without
     * failing.
     */
    @Test
    public void submittedSearchListsMatchingChannelsOnAlphabeticTab() {
        start();
        selectTab(1);
        Menu menu = shadowOf(activity).getOptionsMenu();
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        search.setQuery("rAI", true);
        assertEquals(0, activity.getActionBar().getSelectedNavigationIndex());
        assertEquals(View.VISIBLE, list(R.id.channelslist).getVisibility());
        assertEquals(Arrays.asList("Rai 1", "Rai 2", "Rai News 24"), channelNames());

        search.setQuery("Rai's", true);
        assertEquals(0, list(R.id.channelslist).getCount());
    }

    /**
     * The share item needs an action provider, and the intent its chooser model holds under
     * share_history.xml must be a plain-text send of the app's store page address.
     */
    @Test
    public void shareOffersStoreLinkAsPlainText() {
        start();
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_share).getActionProvider() != null);
        Intent share = ActivityChooserModel.get(activity, "share_history.xml").getIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.galrorio.hotbird",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * The bottom banner reads Ad once loaded; tab 1 shows no interstitial, the first visit to tab
     * 3 shows one titled with the interstitial unit id, and later visits to tabs 2 and 3 show
     * none.
     */
    @Test
    public void bannerLoadsAndInterstitialShowsOnceOnCategoriesOrFavourites() {
        start();
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adViewBottom)).getText().toString());
        // Counts dialogs already shown by start, so only those raised by tab changes are measured.
        int shown = ShadowDialog.getShownDialogs().size();
        selectTab(1);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        selectTab(3);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(activity.getString(R.string.admob_interstitial),
                shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        selectTab(2);
        selectTab(3);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
