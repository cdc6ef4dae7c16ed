/*
 * Runs the main screen: four action-bar tabs that switch between all channels, a country picker, a
 * category picker and favourites, all read from a ChannelStore database. When the database holds
 * no channels, a background task first parses channels, countries and categories with
 * XmlDataParser and stores them. showList is the one place that swaps adapters and toggles which
 * of the three ListViews is visible. Tab changes, searches, row taps and the Back key all route
 * through it. The screen also loads a banner ad and an interstitial that is shown at most once.
 */
package com.galrorio.hotbird;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.ActionBar.Tab;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.ShareActionProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

/**
 * Implements ViewPager's page listener only to mirror a selected page onto the matching tab.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends Activity implements ActionBar.TabListener,
        ViewPager.OnPageChangeListener {

    /**
     * These three arrays are indexed by tab position, which is also the filter number showList
     * takes: 0 is all channels, 1 countries, 2 categories and 3 favourites.
     */
    public String[] tabTitles = {"Alphabetic", "Countries", "Categories", "Favourites"};
    /**
     * setupTabs skips the icon for any entry set to 0.
     */
    public int[] tabIcons = {R.drawable.alphabetic, R.drawable.countries, R.drawable.categories, R.drawable.favorites};
    public int[] tabBackgrounds = {R.drawable.gradientwhite, R.drawable.gradientwhite, R.drawable.gradientwhite, R.drawable.gradientwhite};
    /**
     * Holds the list the channel adapter was built from, because every showList branch that builds
     * a ChannelAdapter reassigns this field first. buttonsClick relies on this to turn a row tag
     * into a Channel.
     */
    private List<Channel> channels;
    /**
     * countries and categories stay null until the first-run task parses them or showList(-1, ...)
     * reads them from the database.
     */
    private List<Country> countries;
    private List<Category> categories;
    SearchView searchView;
    ActionBar actionBar;
    ChannelStore database;
    ChannelAdapter channelAdapter;
    private ListView channelsList;
    RelativeLayout mainLayout;
    FrameLayout listsLayout;
    private ListView countryList;
    private ListView categoryList;
    CountryAdapter countryAdapter;
    CategoryAdapter categoryAdapter;
    /**
     * Position of the selected channel row, or -1 for none. buttonsClick toggles it, and
     * onTabSelected resets it.
     */
    public int selectedChannel = -1;
    /**
     * Index into tabBackgrounds, set by showList to the tab whose list it shows.
     */
    public int tabIndex;
    private InterstitialAd interstitial;
    /**
     * An instance field, so the interstitial shows at most once per activity instance.
     */
    private boolean interstitialShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        channelsList = (ListView)findViewById(R.id.channelslist);
        countryList = (ListView) findViewById(R.id.countrylist);
        categoryList = (ListView) findViewById(R.id.categorylist);
        mainLayout = (RelativeLayout) findViewById(R.id.MainLayout);
        listsLayout = (FrameLayout)findViewById(R.id.ListsLayout);

        // Tabs are added while channels is still null. If selecting a tab calls showList(0, null)
        // at this point, that branch does nothing.
        setupTabs();
        // The store must exist before loadData, which opens it and reads channels.
        database = new ChannelStore(this);
        loadData();

        AdView adView = (AdView)this.findViewById(R.id.adViewBottom);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        // The ad unit id comes from a string resource. The interstitial is loaded here but only
        // shown from onTabSelected.
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial));

        AdRequest interstitialRequest = new AdRequest.Builder().build();

        interstitial.loadAd(interstitialRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.action_bar, menu);

        MenuItem shareItem = menu.findItem(R.id.action_share);
        ShareActionProvider shareActionProvider = (ShareActionProvider)shareItem.getActionProvider();
        // The share action offers the plain-text intent built by createShareIntent.
        shareActionProvider.setShareIntent(createShareIntent());

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView)searchItem.getActionView();

        // Binds the search view to this activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Collapses the search field, switches to tab 0, then filters. The order matters:
                // a tab change runs showList(0, null), and the later showList(0, query) call
                // replaces that unfiltered list.
                searchView.clearFocus();
                searchItem.collapseActionView();
                actionBar.setSelectedNavigationItem(0);
                showList(0, query);
                // Returning false leaves SearchView free to run its default submit handling as
                // well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Typing does not filter; only a submitted query does.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    private Intent createShareIntent() {
        // The shared text is the store listing address built from this app's own package name.
        final String text = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * Adds one tab per tabTitles entry, in array order, so a tab's position equals its index in
     * the three tab arrays and its showList filter. Every tab reports to this activity.
     */
    public void setupTabs() {

        actionBar = getActionBar();

        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        for (int i = 0; i < tabTitles.length; i++) {
            ActionBar.Tab newTab = actionBar.newTab();
            if (tabIcons[i] != 0)
                newTab.setIcon(getResources().getDrawable(tabIcons[i]));
            newTab.setText(tabTitles[i]);
            newTab.setTabListener(this);
            actionBar.addTab(newTab);
        }
    }

    /**
     * Opens the database and reads channels. An empty result is treated as a first run and starts
     * the import task; otherwise the lists are built straight from the database.
     */
    private void loadData() {
        database.open();
        channels = database.getChannels();

        if (channels.size() == 0) {
            LoadDataTask task = new LoadDataTask();
            task.execute();
        } else {
            showList(-1, null);
        }
    }

    /**
     * The first-run import. It shows a spinner, parses and stores all three lists off the main
     * thread, then builds the lists back on the main thread.
     */
    private class LoadDataTask extends AsyncTask<Void, Integer, Void> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("1'st Time Only Setup ...");
            // Not cancelable, so the spinner cannot be dismissed before the import finishes.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            XmlDataParser parser = new XmlDataParser();
            // Assigns the activity's own fields. onPostExecute then finds channels, countries and
            // categories set, so showList(-1, ...) uses them without reading the database again.
            channels = parser.parseChannels(MainActivity.this);
            countries = parser.parseCountries(MainActivity.this);
            categories = parser.parseCategories(MainActivity.this);
            // Once channels are stored, loadData on a later launch finds a non-empty table and
            // skips this import.
            database.addChannels(channels);
            database.addCountries(countries);
            database.addCategories(categories);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, so the adapters are set here before the spinner is
            // dismissed.
            showList(-1, null);
            progressDialog.dismiss();
        }
    }

    /**
     * filter picks the view. -1 builds all three adapters. 0 shows channels: all of them, or those
     * whose name contains param. 1 and 2 show the country or category picker when param is null,
     * or the channels of that country or category otherwise. 3 shows favourites. Any other value
     * does nothing.
     */
    @SuppressLint("DefaultLocale")
    private void showList(int filter, String param) {

        if (filter == -1) {

            // Only lists not yet loaded are read from the database. After the first-run task, all
            // three are already set.
            if (channels == null)
                channels = database.getChannels();
            channelAdapter = new ChannelAdapter(MainActivity.this, channels);
            channelsList.setAdapter(channelAdapter);

            tabIndex = 0;
            // Sets tab 0's background but leaves every list's visibility as it is.
            mainLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
            listsLayout.setBackgroundResource(tabBackgrounds[tabIndex]);

            if (countries == null)
                countries = database.getCountries();
            countryAdapter = new CountryAdapter(this, countries);
            countryList.setAdapter(countryAdapter);

            if (categories == null)
                categories = database.getCategories();
            categoryAdapter = new CategoryAdapter(this, categories);
            categoryList.setAdapter(categoryAdapter);

        }
        else if (filter == 0) {


            // While channels is still null, as before any data loads, a filter-0 request is
            // ignored.
            if (channels != null){
                if (param == null) {
                    channels = database.getChannels();
                }
                else {
                    // The text is lower-cased with the default locale, and single quotes are
                    // doubled for SQL. For the query Kids' TV, this builds name LIKE '%kids''
                    // tv%'.
                    String query = "name LIKE '%" + param.toLowerCase().replace("'", "''") + "%'";
                    channels = database.queryChannels(query, null);
                }

                channelAdapter = new ChannelAdapter(MainActivity.this, channels);
                channelsList.setAdapter(channelAdapter);
                // Each channel view hides the other two lists and makes channelsList visible after
                // setting the background.
                countryList.setVisibility(View.GONE);
                categoryList.setVisibility(View.GONE);
                tabIndex = 0;
                mainLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
                listsLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
                channelsList.setVisibility(View.VISIBLE);
            }
        }
        else if (filter == 1) {
            // A null param shows the country picker; a country name shows only that country's
            // channels.
            if (param == null) {
                channelsList.setVisibility(View.GONE);
                categoryList.setVisibility(View.GONE);

                tabIndex = 1;
                mainLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
                listsLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
                countryList.setVisibility(View.VISIBLE);
            }
            else {
                // For the name Italy, the selection is country='Italy'. Quotes in the name are
                // doubled as in the search case.
                channels = database.queryChannels("country='" + param.replace("'", "''") + "'", null);
                channelAdapter = new ChannelAdapter(MainActivity.this, channels);
                channelsList.setAdapter(channelAdapter);

                countryList.setVisibility(View.GONE);
                categoryList.setVisibility(View.GONE);
                tabIndex = 1;
                mainLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
                listsLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
                channelsList.setVisibility(View.VISIBLE);
            }
        }
        else if (filter == 2) {
            if (param == null) {
                channelsList.setVisibility(View.GONE);
                countryList.setVisibility(View.GONE);

                tabIndex = 2;
                mainLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
                listsLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
                categoryList.setVisibility(View.VISIBLE);
            }
            else {
                // Works like the country case, matched on the category column instead.
                channels = database.queryChannels("category='" + param.replace("'", "''") + "'", null);
                channelAdapter = new ChannelAdapter(MainActivity.this, channels);
                channelsList.setAdapter(channelAdapter);

                countryList.setVisibility(View.GONE);
                categoryList.setVisibility(View.GONE);
                tabIndex = 2;
                mainLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
                listsLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
                channelsList.setVisibility(View.VISIBLE);
            }
        }
        else if (filter == 3) {

            // Favourites are the rows with fav=1; this branch ignores param.
            channels = database.queryChannels("fav=1", null);
            channelAdapter = new ChannelAdapter(MainActivity.this, channels);
            channelsList.setAdapter(channelAdapter);

            countryList.setVisibility(View.GONE);
            categoryList.setVisibility(View.GONE);
            tabIndex = 3;
            mainLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
            listsLayout.setBackgroundResource(tabBackgrounds[tabIndex]);
            channelsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A shared click handler for row widgets. Each widget's tag holds its row position, which
     * indexes channels, countries or categories depending on the view id.
     */
    public void buttonsClick(View v) {
        int id = v.getId();
        if (id == R.id.fav) {
            int pos = (int) v.getTag();
            Channel channel = channels.get(pos);
            database.toggleFavorite(channel);
            // The adapter is refreshed after the database toggle so the rows are redrawn.
            channelAdapter.notifyDataSetChanged();
        }

        if (id == R.id.channel || id == R.id.details) {
            int pos = (int) v.getTag();
            // Tapping the selected row again clears the selection. With row 3 selected, a tap on 3
            // gives -1 and a tap on 5 gives 5.
            if (selectedChannel == pos) {
                selectedChannel = -1;
            } else {
                selectedChannel = pos;
            }
            channelAdapter.notifyDataSetChanged();
        }

        if (id == R.id.countryitem) {
            int pos = (int) v.getTag();
            // The tag comes from CountryAdapter, whose list is this same countries list, so the
            // position maps directly.
            Country country = countries.get(pos);
            showList(1, country.getName());
        }

        if (id == R.id.categoryitem) {
            int pos = (int) v.getTag();
            Category category = categories.get(pos);
            showList(2, category.getName());
        }

        if (id == R.id.info) {
            int pos = (int) v.getTag();

            Intent intent = new Intent(this, ExtraInfo.class);
            // ExtraInfo reads the channel back under the same key.
            intent.putExtra("satchannel", channels.get(pos));
            startActivity(intent);
        }

    }


    @Override
    public void onBackPressed() {
        // On the Countries or Categories tab, while a filtered channel list replaces the picker,
        // Back returns to the picker. Otherwise Back behaves as usual.
        int pos = actionBar.getSelectedTab().getPosition();
        if (pos == 1 && countryList.getVisibility() == View.GONE) {
            showList(1, null);
        } else if (pos == 2 && categoryList.getVisibility() == View.GONE) {
            showList(2, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The database is closed while paused and reopened in onResume. onCreate has already
        // opened it through loadData before the first onResume.
        database.close();

    }

    @Override
    protected void onResume() {
        super.onResume();
        database.open();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        // Keeps the tab bar in step with a selected page.
        actionBar.setSelectedNavigationItem(pos);

    }

    @Override
    public void onTabReselected(Tab tab, FragmentTransaction transaction) {
        // Tapping the current Countries or Categories tab again returns from a filtered channel
        // list to its picker. Tabs 0 and 3 ignore reselection.
        int pos = tab.getPosition();

        if (pos == 1) {
            showList(1, null);
        } else if (pos == 2) {
            showList(2, null);
        }
    }

    @Override
    public void onTabSelected(Tab tab, FragmentTransaction transaction) {

        // A new tab clears the channel selection, so a row position from another list does not
        // stay selected.
        selectedChannel = -1;
        int position = tab.getPosition();

        // show the interstitial once, when it has loaded
        if (position >= 2) {
            if (interstitial.isLoaded() && !interstitialShown)
            {
                interstitial.show();
                interstitialShown = true;
            }
        }

        // Every tab shows its unfiltered view. For tab 0 this reloads all channels, replacing any
        // earlier search result.
        if (position == 0) {
            showList(0, null);
        } else if (position == 1) {
            showList(1, null);
        } else if (position == 2) {
            showList(2, null);
        } else if (position == 3){
            showList(3, null);
        }
    }

    @Override
    public void onTabUnselected(Tab tab, FragmentTransaction transaction) {

    }

}
