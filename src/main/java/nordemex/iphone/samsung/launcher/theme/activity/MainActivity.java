/*
 * Main screen of an icon-theme app, which loads remote settings and runs interstitial, banner and
 * native ads around every menu action. At creation it opens the splash screen, hosts MainFragment,
 * starts three ad SDKs and fetches its settings. The settings come from Firebase, or from the map
 * cached for the current UTC day. getData2 copies the settings map into fields, and loadAllAds
 * runs only after the settings, the Audience Network and the AppLovin SDK have all reported ready,
 * because each of those three callbacks checks the other two flags. A menu item stores its action
 * in interstitialType and calls showInterstitial. That action runs in onAddClosed, either at once
 * when no ad is shown or when the shown ad is dismissed. add_app_data and getWallpapers post to
 * the configured service URLs through CallService.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.preference.MapStructure;
import com.preference.PowerPreference;

import nordemex.iphone.samsung.launcher.theme.fragment.CallService;
import nordemex.iphone.samsung.launcher.theme.fragment.MainFragment;
import nordemex.iphone.samsung.launcher.theme.fragment.ParentActivity;
import nordemex.iphone.samsung.launcher.theme.fragment.VolleyMethods;
import nordemex.iphone.samsung.launcher.theme.util.GlassActionBarHelper;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the Audience Network init listener so that onInitialized can take part in the
 * three-way readiness gate for loadAllAds.
 */
public class MainActivity extends ParentActivity implements AudienceNetworkAds.InitListener {
    /**
     * Every value here is a default that getData2 may overwrite. In showInterstitial,
     * adNetworkType selects the primary interstitial network: 1 for Audience Network, 6 for
     * AppLovin MAX and 7 for AdMob. thresholdForAdsStartAdMob limits how many primary-network
     * interstitials one activity instance may show, whichever network is primary, because it is
     * compared against adCountOriginal.
     */
    public int adNetworkType = 6, isAppLovinShowFirst = 0, thresholdForAds = 0, thresholdForAdsStart = 0, thresholdForAdsStartAdMob = 2, isRestrictAdMobToOneAdPerInstall = 0, pageSize = 0, gridSize = 0, typeOfData = 0, typeForExit = 0;
    /**
     * Each isShow value is both a switch and a limit. Zero turns off that network as a secondary
     * source. A positive value caps its secondary shows through checks like adCountFacebook <=
     * isShowFacebook. For example, with isShowFacebook = 2 the counter passes at 0, 1 and 2, so up
     * to three secondary Facebook interstitials can be shown.
     */
    public int isShowVideos = 0, isShowAdBeforeVideos = 1, isShowWebsite = 0, isShowAdMob = 0, isShowFacebook = 0, isShowMoPub = 0, isShowUnity = 0, isShowAppLovin = 0, isShowVungle = 0;
    /**
     * The ad unit ids and links below come from settings keys. An empty string makes the matching
     * loader return without requesting anything.
     */
    public String selectedMobileName = "", interstitialAdUnitId = "", appId = "", bannerId = "", more_apps = "", facebookPage = "";
    public String mobileText = "", websiteLink = "", appNameYoutube = "";
    public String bannerIdAdMob = "", interstitialAdAdMob = "";
    /**
     * loadAppLovinNative2 uses mediumRectangleAdFacebook as the unit id of the second AppLovin MAX
     * native ad.
     */
    public String bannerIdFacebook = "", bannerIdFacebook2 = "", interstitialAdFacebook = "", mediumRectangleAdFacebook = "";
    public String bannerIdMoPub = "", interstitialAdMoPub = "";
    public String appIDUnity = "", bannerIdUnity = "", interstitialAdUnity = "";
    public String bannerIdAppLovin = "", bannerIdAppLovin2 = "", interstitialAdAppLovin = "", mercAppLovin = "";
    public String appIDVungle = "", bannerIDVungle = "", interstitialAdVungle = "";
    public ArrayList<JSONObject> listDataForApps = new ArrayList<>();
    public ArrayList<JSONObject> listDataForWallpapers1 = new ArrayList<>();
    public ArrayList<JSONObject> listDataForWallpapers2 = new ArrayList<>();
    public ArrayList<JSONObject> listDataForWallpapers3 = new ArrayList<>();

    /**
     * Raw settings map, taken either from the Firebase "All" node or from today's cached copy.
     * getData2 reads its keys.
     */
    public HashMap<String, Object> fullData = new HashMap<>();
    public ArrayList<HashMap<String, Object>> allMobilesData = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> fullDataAllApps = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> fullDataMobileDetail = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> fullDataQuestionsSelectedMobile = new ArrayList<>();

    public static int position;
    /**
     * Set to true by getData2 once a settings map has been applied.
     */
    public boolean isDataArrived = false;
    /**
     * Pending action that onAddClosed performs once the ad flow is over: 1 all icons, 2 share, 3
     * rate, 4 email, 5 apply launcher, 6 wallpapers, 7 request screen, 8 about, 9 more-apps link.
     * Any other value, including the resting -1, does nothing.
     */
    public int interstitialType = -1;
    /**
     * Static values set by getData2 from the settings map. They hold the last applied values
     * across activity instances.
     */
    public static String selectedWallpaper = "", serviceUrl = "", serviceBaseUrl = "", imagesBaseUrl = "", serviceUrlVideos = "", appBrand = "", appName = "";
    /**
     * The loaded AdMob interstitial, or null when none is ready. It is cleared on dismissal and on
     * a failed load, so showInterstitial treats non-null as ready.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAdMob;
    InterstitialAd mInterstitialAdFacebook;
    private MaxInterstitialAd interstitialAdMax;
    private GlassActionBarHelper helper;
    public static String emailAddress = "", rateUsText = "";

    /**
     * adCount starts at -1 and returns to -1 after reaching thresholdForAds, provided it is also
     * at least thresholdForAdsStart. adCountOriginal counts primary-network attempts and is only
     * ever incremented here, so it limits primary shows for the life of the activity. The
     * per-network counters drive the secondary rotation.
     */
    public int adCount = -1, adCountOriginal = 0, adCountAdMob = 0, adCountFacebook = 0, adCountMoPub = 0, adCountUnity = 0, adCountAppLovin = 0, adCountVungle = 0;
    /**
     * These flags record which secondary networks the current showInterstitial call reached. They
     * are reset at its start, and onAddClosed reads them to decide which interstitials to reload.
     */
    public boolean adCountAdMob1 = false, adCountFacebook1 = false, adCountMoPub1 = false, adCountUnity1 = false, adCountAppLovin1 = false, adCountVungle1 = false;
    /**
     * A flag is true from the moment its interstitial load starts until the load succeeds or
     * fails. While it is true, onAddClosed does not request the same network a second time.
     */
    public boolean adCountAdMobLoading = false, adCountFacebookLoading = false, adCountMoPubLoading = false, adCountUnityLoading = false, adCountAppLovinLoading = false, adCountVungleLoading = false;
    public int wallpapersLoadType = 0;
    /**
     * Static lists that each getWallpapers response replaces.
     */
    public static ArrayList<JSONObject> listDataNewApps1 = new ArrayList<>();
    public static ArrayList<JSONObject> listDataNewWallpapers1 = new ArrayList<>();
    public static ArrayList<JSONObject> listDataNewWallpapers2 = new ArrayList<>();
    public static ArrayList<JSONObject> listDataNewWallpapers3 = new ArrayList<>();

    /**
     * adMobView holds the AppLovin banner. adMobView2 holds the Audience Network and AdMob
     * banners. layoutMERC1 and layoutMERC2 hold the two native ads.
     */
    RelativeLayout adMobView, adMobView2;
    LinearLayout layoutMERC1, layoutMERC2;
    /**
     * The native ads currently shown are kept so the previous one can be destroyed when a newer
     * one loads.
     */
    private MaxAd nativeAd, nativeAd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout is wrapped by GlassActionBarHelper, and the view that helper builds
        // becomes the activity content.
        this.helper = new GlassActionBarHelper().contentLayout(R.layout.gridview_main);
        // Portrait orientation is forced only on devices older than Android 8.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(this.helper.createView(this));

        // These containers must be found after setContentView. The ad callbacks later add views to
        // them and make them visible.
        layoutMERC1 = findViewById(R.id.layoutMERC1);
        layoutMERC2 = findViewById(R.id.layoutMERC2);
        adMobView = findViewById(R.id.adMobView);
        adMobView2 = findViewById(R.id.adMobView2);
        // The splash screen opens on top while this activity keeps initializing the SDKs and the
        // settings underneath it.
        startActivity(new Intent(MainActivity.this, SplashActivity.class));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new MainFragment()).commit();

        // Firebase is initialized before getData can ask FirebaseDatabase for a reference.
        FirebaseApp.initializeApp(this);

        // Audience Network is initialized only once per process. Completion arrives at
        // onInitialized on this activity.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds
                    .buildInitSettings(this)
                    .withInitListener(this)
                    .initialize();
        }
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The listed advertising id is registered as an AppLovin test device on every build,
        // whatever the installer.
        AppLovinSdk.getInstance(this).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("661e3999-80b3-46b5-a29b-926aa389b304"));
        // Whichever of the three readiness events (AppLovin, Audience Network, settings) arrives
        // last calls loadAllAds. Extra calls stop at isLoadAdCalled.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Log.i("response6", "Initialized");
                isApplovinInitialized = true;
                if (isFacebookInitialized && isFirebaseLoaded) {
                    loadAllAds();
                }
            }
        });

        // The AdMob initialization callback logs each adapter's status and marks AdMob as ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                Log.i("response7", "onInitializationComplete");
                isAdMobInitialized = true;
                // This is the only path that requests the AdMob interstitial when adNetworkType is
                // 7, because loadAllAds skips AdMob for that type. Unlike loadAllAds, it does not
                // check the installer. LoadInterstitial7 still returns early for an empty unit id,
                // or once its "isAdMobCalled" preference exists.
                if (isFacebookInitialized && isFirebaseLoaded && !isAdMobCalled) {
                    isAdMobCalled = true;
                    LoadInterstitial7();
                }
            }
        });

        this.isDataArrived = false;
        // The branch depends on whether the default SharedPreferences already holds a key equal to
        // today's UTC date. Without that key, the settings are fetched live (typeOfData 1). With
        // it, the map stored under the same date key in PowerPreference is used (typeOfData 2).
        // Type 2 also suppresses the Audience Network ads when isRestrictAdMobToOneAdPerInstall is
        // 1.
        if (!getSharedPreference(getDate())) {
            typeOfData = 1;
            getData();
        } else {
            MapStructure structure = MapStructure.create(HashMap.class, String.class, Object.class);
            fullData = (HashMap<String, Object>) PowerPreference.getDefaultFile().getMap(getDate(), structure);
            typeOfData = 2;
            getData2();
        }
    }

    @Override
    protected void onDestroy() {
        // The Firebase listener stays attached until this point. Removing it stops later database
        // changes from rerunning getData2 on a destroyed activity. ref is still null when the
        // cached branch was taken.
        if (ref != null)
            ref.removeEventListener(dataListener);
        super.onDestroy();
    }

    /**
     * Stays true for 2000 ms after the first back press, which is the window in which a second
     * press exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Both installer lookups return the same value, so the result is true only when the installer
     * package name is non-null, non-empty and one of the two listed package names. For example, a
     * package installed by hand has a null installer, so the method returns false. The ad code
     * then registers test devices, and loadAllAds and onAddClosed do not load ads.
     */
    public boolean isLiveAPK() {
        String source_package = this.getPackageManager().getInstallerPackageName(this.getPackageName());
        List<String> supported_package = new ArrayList<String>(Arrays.asList("com.android.vending"
                , "com.google.android.feedback"));
        String validator_package = this.getPackageManager().getInstallerPackageName(this.getPackageName());
        return (source_package != null) && isPlayStoreVersion(this.getApplicationContext()) && (validator_package != null && supported_package.contains(validator_package));
    }

    /**
     * Same test as isLiveAPK. LoadInterstitial7 uses it to choose between the normal and the
     * test-device AdMob request configuration.
     */
    public boolean isLiveAPK2() {
        String source_package = this.getPackageManager().getInstallerPackageName(this.getPackageName());
        List<String> supported_package = new ArrayList<String>(Arrays.asList("com.android.vending"
                , "com.google.android.feedback"));
        String validator_package = this.getPackageManager().getInstallerPackageName(this.getPackageName());
        return (source_package != null) && isPlayStoreVersion(this.getApplicationContext()) && (validator_package != null && supported_package.contains(validator_package));
    }

    /**
     * Any Throwable from the lookup is swallowed and gives false, so an unavailable installer name
     * counts the same as a hand-made install.
     */
    public boolean isPlayStoreVersion(Context context) {
        boolean result = false;
        try {
            result = !TextUtils.isEmpty(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
        } catch (Throwable e) {

        }

        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item only records its action and calls showInterstitial. The action itself
        // runs later in onAddClosed. true is returned for every item, including unhandled ones.
        switch (item.getItemId()) {
            case R.id.shareButton:
                interstitialType = 2;
                showInterstitial();
                break;

            case R.id.rateButton:
                interstitialType = 3;
                showInterstitial();
                break;

            case R.id.emailButton:
                interstitialType = 4;
                showInterstitial();
                break;

            case R.id.ThemedIconsButton:
                interstitialType = 1;
                showInterstitial();
                break;

            case R.id.othersButton:
                interstitialType = 9;
                showInterstitial();
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The second press within the window finishes through the default back handling. The first
        // press only shows the hint and arms the flag.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(MainActivity.this, getResources().getString(R.string.back_exit), Toast.LENGTH_SHORT).show();

        // The Handler is created on the UI thread, so the reset runs on the main looper 2000 ms
        // later and disarms the exit.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Uses preference keys as presence flags: the stored value is always an empty string and only
     * the key's presence matters. Keys used in this class include today's date, appName (install
     * reported) and "isAdMobCalled". apply writes asynchronously.
     */
    public void setSharedPreference(String date) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(date, "");
        editor.apply();
    }

    /**
     * Returns whether the key exists in the default SharedPreferences, whatever its stored value.
     */
    public boolean getSharedPreference(String date) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.contains(date)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the current UTC date as year-month-day with two-digit month and day. Calendar.MONTH
     * is zero-based, so a month value of 2 becomes "03", and a day of 5 becomes "05". The same
     * string keys the daily settings cache.
     */
    public String getDate() {
        Calendar calendarU = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        int year = calendarU.get(Calendar.YEAR);
        int month = calendarU.get(Calendar.MONTH);
        int day = calendarU.get(Calendar.DAY_OF_MONTH);
        String monthName = ((month + 1) < 10 ? "0" : "") + (month + 1);
        String dayName = (day < 10 ? "0" : "") + day;
        return "" + year + "-" + monthName + "-" + dayName;
    }

    /**
     * Replaces the containers instead of clearing them, so any other holder of the old references
     * keeps the old contents. fullDataAllApps is not reset here.
     */
    public void clearData() {
        this.fullData = new HashMap<>();
        this.allMobilesData = new ArrayList<>();
        this.fullDataMobileDetail = new ArrayList<>();
        this.fullDataQuestionsSelectedMobile = new ArrayList<>();
    }

    DatabaseReference ref;
    ValueEventListener dataListener;

    /**
     * The listener stays attached until onDestroy, so every later change under "All" reruns
     * getData2 and overwrites today's cached map. The node is expected to be a map.
     */
    public void getData() {
        clearData();
        //get firebase data
        ref = FirebaseDatabase.getInstance().getReference("All");
        // addValueEventListener delivers the current value first and then every later change. The
        // returned listener is kept so onDestroy can detach it.
        dataListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                fullData = (HashMap<String, Object>) snapshot.getValue();
                // The map is cached under today's UTC date, so a later launch on the same UTC day
                // can read it instead of fetching it again.
                PowerPreference.getDefaultFile().putMap(getDate(), fullData);
                getData2();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.i("MyData", error.toString());
            }
        });
    }

    public void getData2() {
        // Every key is optional: an absent key leaves the field at its default or at the value
        // from an earlier run. Numeric keys go through Integer.parseInt on the value's string
        // form, so they must be whole numbers. A value such as 2.5 would throw a
        // NumberFormatException here.
        this.isDataArrived = true;
        if (fullData.containsKey("appNames"))
            appName = fullData.get("appNames").toString();
        if (fullData.containsKey("appNameYoutube"))
            appNameYoutube = fullData.get("appNameYoutube").toString();
        if (fullData.containsKey("appBrand"))
            appBrand = fullData.get("appBrand").toString();
        if (fullData.containsKey("rateUsText"))
            rateUsText = fullData.get("rateUsText").toString();
        if (fullData.containsKey("emailAddress"))
            emailAddress = fullData.get("emailAddress").toString();
        if (fullData.containsKey("serviceUrl"))
            serviceUrl = fullData.get("serviceUrl").toString();
        if (fullData.containsKey("serviceBaseUrl"))
            serviceBaseUrl = fullData.get("serviceBaseUrl").toString();
        if (fullData.containsKey("imagesBaseUrl"))
            imagesBaseUrl = fullData.get("imagesBaseUrl").toString();
        if (fullData.containsKey("serviceUrlVideos"))
            serviceUrlVideos = fullData.get("serviceUrlVideos").toString();
        if (fullData.containsKey("moreApps"))
            more_apps = fullData.get("moreApps").toString();
        if (fullData.containsKey("websiteLink"))
            websiteLink = fullData.get("websiteLink").toString();
        if (fullData.containsKey("facebookPage"))
            facebookPage = fullData.get("facebookPage").toString();
        if (fullData.containsKey("mobileText"))
            mobileText = fullData.get("mobileText").toString();
        if (fullData.containsKey("adNetworkType"))
            adNetworkType = Integer.parseInt(fullData.get("adNetworkType").toString());
        if (fullData.containsKey("isAppLovinShowFirst"))
            isAppLovinShowFirst = Integer.parseInt(fullData.get("isAppLovinShowFirst").toString());
        // The key "appAdsCount" becomes thresholdForAds and "startAdsCount" becomes
        // thresholdForAdsStart. Together they decide when adCount wraps back to -1.
        if (fullData.containsKey("appAdsCount"))
            thresholdForAds = Integer.parseInt(fullData.get("appAdsCount").toString());
        if (fullData.containsKey("startAdsCount"))
            thresholdForAdsStart = Integer.parseInt(fullData.get("startAdsCount").toString());
        if (fullData.containsKey("isShowAdMob"))
            isShowAdMob = Integer.parseInt(fullData.get("isShowAdMob").toString());
        if (fullData.containsKey("isShowFacebook"))
            isShowFacebook = Integer.parseInt(fullData.get("isShowFacebook").toString());
        if (fullData.containsKey("isShowMoPub"))
            isShowMoPub = Integer.parseInt(fullData.get("isShowMoPub").toString());
        if (fullData.containsKey("isShowUnity"))
            isShowUnity = Integer.parseInt(fullData.get("isShowUnity").toString());
        if (fullData.containsKey("isShowAppLovin"))
            isShowAppLovin = Integer.parseInt(fullData.get("isShowAppLovin").toString());
        if (fullData.containsKey("isShowVungle"))
            isShowVungle = Integer.parseInt(fullData.get("isShowVungle").toString());
        if (fullData.containsKey("isShowVideos"))
            isShowVideos = Integer.parseInt(fullData.get("isShowVideos").toString());
        if (fullData.containsKey("isShowAdBeforeVideos"))
            isShowAdBeforeVideos = Integer.parseInt(fullData.get("isShowAdBeforeVideos").toString());
        if (fullData.containsKey("isShowWebsite"))
            isShowWebsite = Integer.parseInt(fullData.get("isShowWebsite").toString());
        // The key "startAdsCountAdMob" sets the cap on primary-network shows for every network
        // type, not only AdMob.
        if (fullData.containsKey("startAdsCountAdMob"))
            thresholdForAdsStartAdMob = Integer.parseInt(fullData.get("startAdsCountAdMob").toString());
        if (fullData.containsKey("isRestrictAdMobToOneAdPerInstall"))
            isRestrictAdMobToOneAdPerInstall = Integer.parseInt(fullData.get("isRestrictAdMobToOneAdPerInstall").toString());
        if (fullData.containsKey("typeForExit"))
            typeForExit = Integer.parseInt(fullData.get("typeForExit").toString());
        if (fullData.containsKey("pageSize"))
            pageSize = Integer.parseInt(fullData.get("pageSize").toString());

        if (fullData.containsKey("appAppId"))
            appId = fullData.get("appAppId").toString();
        if (fullData.containsKey("appBannerId"))
            bannerId = fullData.get("appBannerId").toString();
        if (fullData.containsKey("appInterstitialAd"))
            interstitialAdUnitId = fullData.get("appInterstitialAd").toString();

        if (fullData.containsKey("bannerIdAdMob"))
            bannerIdAdMob = fullData.get("bannerIdAdMob").toString();
        if (fullData.containsKey("interstitialAdAdMob"))
            interstitialAdAdMob = fullData.get("interstitialAdAdMob").toString();

        if (fullData.containsKey("bannerIdFacebook"))
            bannerIdFacebook = fullData.get("bannerIdFacebook").toString();
        if (fullData.containsKey("bannerIdFacebook2"))
            bannerIdFacebook2 = fullData.get("bannerIdFacebook2").toString();
        if (fullData.containsKey("interstitialAdFacebook"))
            interstitialAdFacebook = fullData.get("interstitialAdFacebook").toString();
        if (fullData.containsKey("mediumRectangleAdFacebook"))
            mediumRectangleAdFacebook = fullData.get("mediumRectangleAdFacebook").toString();

        if (fullData.containsKey("bannerIdMoPub"))
            bannerIdMoPub = fullData.get("bannerIdMoPub").toString();
        if (fullData.containsKey("interstitialAdMoPub"))
            interstitialAdMoPub = fullData.get("interstitialAdMoPub").toString();
        if (fullData.containsKey("appIDUnity"))
            appIDUnity = fullData.get("appIDUnity").toString();
        if (fullData.containsKey("bannerIdUnity"))
            bannerIdUnity = fullData.get("bannerIdUnity").toString();
        if (fullData.containsKey("interstitialAdUnity"))
            interstitialAdUnity = fullData.get("interstitialAdUnity").toString();

        if (fullData.containsKey("bannerIdAppLovin"))
            bannerIdAppLovin = fullData.get("bannerIdAppLovin").toString();
        if (fullData.containsKey("bannerIdAppLovin2"))
            bannerIdAppLovin2 = fullData.get("bannerIdAppLovin2").toString();
        if (fullData.containsKey("interstitialAdAppLovin"))
            interstitialAdAppLovin = fullData.get("interstitialAdAppLovin").toString();
        if (fullData.containsKey("mercAppLovin"))
            mercAppLovin = fullData.get("mercAppLovin").toString();

        if (fullData.containsKey("appIDVungle"))
            appIDVungle = fullData.get("appIDVungle").toString();
        if (fullData.containsKey("bannerIDVungle"))
            bannerIDVungle = fullData.get("bannerIDVungle").toString();
        if (fullData.containsKey("interstitialAdVungle"))
            interstitialAdVungle = fullData.get("interstitialAdVungle").toString();

        // The mobile detail list is emptied again each time a settings map is applied.
        this.fullDataMobileDetail = new ArrayList<>();

        // getData2 can run again on every Firebase change, so this may call loadAllAds more than
        // once. isLoadAdCalled keeps the ads from being loaded a second time.
        this.isFirebaseLoaded = true;
        if (isFacebookInitialized && isApplovinInitialized) {
            loadAllAds();
        }

        // An install is reported on each run until an install report succeeds, whose response
        // writes appName as a preference key.
        if (!getSharedPreference(appName)) {
            add_app_data(true);
        }
    }

    public void loadFacebookBanner(boolean loadInterstitial) {
        // When one ad per install is enforced and the settings came from the daily cache, nothing
        // loads, including the Audience Network interstitial.
        if (this.isRestrictAdMobToOneAdPerInstall == 1 && typeOfData == 2)
            return;
        // The banner view is added before its load, but the container only becomes visible in
        // onAdLoaded. A failed load therefore leaves nothing visible.
        if (bannerIdFacebook.length() != 0) {
            // Instantiate an AdView object.
            AdView adView = new AdView(MainActivity.this, bannerIdFacebook, AdSize.BANNER_HEIGHT_50);

            // Add the ad view to your activity layout
            adMobView2.addView(adView);

            // Request an ad
            if (!isLiveAPK()) {
                // Builds whose installer is not in the accepted list register this hashed device
                // as an Audience Network test device before requesting.
                AdSettings.addTestDevice("4OdIzP0O1Q335QsjBYpd09pQfl4=");
            }
            AdListener adListener = new AdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.i("response1", "Facebook Banner onError");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adMobView2.setVisibility(View.VISIBLE);
                    Log.i("response1", "Facebook Banner onAdLoaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.i("response1", "Facebook Banner onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.i("response1", "Facebook Banner onLoggingImpression");
                }
            };
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        }

        // The Facebook interstitial is loaded here only when Audience Network is the primary
        // network. As a secondary source it is requested later from onAddClosed.
        if (loadInterstitial) {
            if (adNetworkType == 1)
                LoadInterstitial1();
        }
    }

    public void LoadAppLovinBanner(boolean loadInterstitial) {
        // With no banner id, the method also skips the interstitial and both native ads.
        if (bannerIdAppLovin.length() == 0)
            return;

        MaxAdView adView = new MaxAdView(bannerIdAppLovin, MainActivity.this);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                adMobView.setVisibility(View.VISIBLE);
                Log.i("response6", "Banner Loaded");
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                Log.i("response6", "Banner Load Failed");
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
                Log.i("response6", "Banner Displayed");
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {

            }

            @Override
            public void onAdExpanded(final MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.i("response6", "Banner Display Failed");
            }
        });

        // Full width, adaptive banner height
        int widthPx = AppLovinSdkUtils.dpToPx(MainActivity.this, MaxAdFormat.BANNER.getAdaptiveSize(MainActivity.this).getHeight());
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, widthPx));
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(getResources().getColor(R.color.white));

        adMobView.addView(adView);

        adView.loadAd();

        // loadAllAds always passes true, so the AppLovin interstitial loads whether AppLovin is
        // primary (type 6) or secondary.
        if (loadInterstitial) {
            LoadInterstitial6();
        }

        // Both native ads are requested only after a banner was set up, and each returns early if
        // its own unit id is empty.
        loadAppLovinNative();
        loadAppLovinNative2();
    }

    public void LoadAdMobBanner() {
        // Called from both outcomes of the AdMob interstitial load, so the AdMob banner is only
        // requested after that load finishes. Each call adds another AdView to adMobView2.
        if (bannerIdAdMob.length() == 0)
            return;
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(MainActivity.this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(bannerIdAdMob);
        adMobView2.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("response7", "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.i("response7", "onAdFailedToLoad " + adError.toString());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.i("response7", "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i("response7", "onAdLoaded");
                // Same visibility rule as the other banners: the container appears only once an ad
                // has loaded.
                adMobView2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.i("response7", "onAdClicked");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i("response7", "onAdImpression");
            }
        });
        adView.loadAd(adRequest);
    }

    public void loadAppLovinNative() {
        // The loader is a local variable that the listener captures, so it is the same loader that
        // later destroys the replaced ad.
        if (mercAppLovin.length() == 0)
            return;
        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(mercAppLovin, this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Each load destroys the previous native ad and swaps it out of layoutMERC1, so
                // the container holds one native view at a time.
                layoutMERC1.setVisibility(View.VISIBLE);
                Log.i("response6", "AppLovin onNativeAdLoaded");
                // Clean up any pre-existing native ad.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                layoutMERC1.removeAllViews();
                layoutMERC1.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                Log.i("response6", "AppLovin onNativeAdLoadFailed " + error.toString());
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
                Log.i("response6", "AppLovin onNativeAdClicked");
            }
        });
        nativeAdLoader.loadAd();
    }

    public void loadAppLovinNative2() {
        // Second native slot, filled the same way as loadAppLovinNative but into layoutMERC2 with
        // its own saved ad.
        if (mediumRectangleAdFacebook.length() == 0)
            return;

        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(mediumRectangleAdFacebook, this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                layoutMERC2.setVisibility(View.VISIBLE);
                Log.i("response6", "AppLovin onNativeAdLoaded 2");
                // Clean up any pre-existing native ad.
                if (nativeAd2 != null) {
                    nativeAdLoader.destroy(nativeAd2);
                }

                // Save ad for cleanup.
                nativeAd2 = ad;

                // Add ad view to view.
                layoutMERC2.removeAllViews();
                layoutMERC2.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                Log.i("response6", "AppLovin onNativeAdLoadFailed 2 " + error.toString());
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
                Log.i("response6", "AppLovin onNativeAdClicked 2");
            }
        });
        nativeAdLoader.loadAd();
    }

    public void LoadInterstitial1() {
        // There are three gates before any request: the unit id must be set, the
        // one-ad-per-install restriction must not apply to cached settings, and the installer must
        // be non-empty and in the accepted list.
        if (interstitialAdFacebook.length() == 0)
            return;
        if (this.isRestrictAdMobToOneAdPerInstall == 1 && typeOfData == 2)
            return;
        List<String> supported_package = new ArrayList<String>(Arrays.asList("com.android.vending"
                , "com.google.android.feedback"));
        String validator_package = this.getPackageManager().getInstallerPackageName(this.getPackageName());
        if (!isPlayStoreVersion(this.getApplicationContext()) || validator_package == null || !supported_package.contains(validator_package))
            return;
        // Each call creates a new ad object and replaces the field. showInterstitial tests the new
        // object with isAdLoaded.
        this.mInterstitialAdFacebook = new InterstitialAd(MainActivity.this, interstitialAdFacebook);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.i("response1", "Facebook Interstitial Displayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal hands control to onAddClosed, which runs the pending action and may
                // start the next load.
                onAddClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load only clears the loading flag. No retry starts here; a new load can
                // only come from onAddClosed or loadAllAds.
                adCountFacebookLoading = false;
                Log.i("response1", "Facebook Interstitial Load Failed");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                adCountFacebookLoading = false;
                Log.i("response1", "Facebook Interstitial Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        if (!isLiveAPK()) {
            AdSettings.addTestDevice("4OdIzP0O1Q335QsjBYpd09pQfl4=");
        }
        mInterstitialAdFacebook.loadAd(
                mInterstitialAdFacebook.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // The flag is raised after loadAd is called, and each load callback lowers it again.
        adCountFacebookLoading = true;
        Log.i("response1", "Facebook Interstitial LoadAd Started..............");
    }

    public void LoadInterstitial6() {
        // This loader has no installer check of its own. loadAllAds and onAddClosed apply that
        // check through isLiveAPK before calling it.
        if (interstitialAdAppLovin.length() == 0)
            return;
        interstitialAdMax = new MaxInterstitialAd(interstitialAdAppLovin, this);
        interstitialAdMax.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(final MaxAd ad) {
                adCountAppLovinLoading = false;
                Log.i("response6", "AppLovin Interstitial Loaded");
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
                Log.i("response6", "AppLovin Interstitial Displayed");
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                Log.i("response6", "AppLovin Interstitial Hidden");
                // Hiding the ad is the AppLovin equivalent of dismissal: it runs the pending
                // action and may trigger a reload.
                onAddClosed();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                adCountAppLovinLoading = false;
                Log.i("response6", "AppLovin Interstitial Load Failed");
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                Log.i("response6", "AppLovin Interstitial Display Failed");
            }
        });

        // Load the first ad
        interstitialAdMax.loadAd();
        adCountAppLovinLoading = true;
        Log.i("response6", "AppLovin Interstitial LoadAd Started..............");
    }

    public void LoadInterstitial7() {
        if (interstitialAdAdMob.length() == 0)
            return;
        // The preference is written before the request is made, so the AdMob interstitial is
        // requested at most once per install, even if this load fails. onAddClosed never calls
        // this method.
        if (getSharedPreference("isAdMobCalled"))
            return;
        setSharedPreference("isAdMobCalled");

        List<String> testDeviceIds = Arrays.asList("89485C1A56AB3CACB853C40CD9C51F75");
        RequestConfiguration configuration;

        // Installs that fail the installer check send requests with the listed test device id.
        // Otherwise a default configuration is applied.
        if (isLiveAPK2()) {
            configuration = new RequestConfiguration.Builder().build();
        } else {
            configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds).build();
        }
        MobileAds.setRequestConfiguration(configuration);
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this, interstitialAdAdMob, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        adCountAdMobLoading = false;
                        Log.i("response7", "AdMob onAdLoadedInterstitial " + interstitialAd.getResponseInfo().getAdapterResponses());
                        mInterstitialAdMob = interstitialAd;
                        mInterstitialAdMob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.i("response7", "AdMob onAdFailedToShowFullScreenContent");
                                super.onAdFailedToShowFullScreenContent(adError);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.i("response7", "AdMob onAdShowedFullScreenContent");
                                super.onAdShowedFullScreenContent();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                super.onAdDismissedFullScreenContent();
                                // Clearing the reference on dismissal stops showInterstitial from
                                // showing the same ad twice. After that, AdMob has no interstitial
                                // ready, because no reload follows.
                                mInterstitialAdMob = null;
                                onAddClosed();
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                super.onAdImpression();
                            }
                        });
                        LoadAdMobBanner();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        adCountAdMobLoading = false;
                        Log.i("response7", "AdMob onAdFailedToLoadInterstitial " + (loadAdError.getResponseInfo() != null
                                ? loadAdError.getResponseInfo().getAdapterResponses() : loadAdError.toString()));
                        mInterstitialAdMob = null;
                        // The banner is requested on failure as well, so it does not depend on the
                        // interstitial loading.
                        LoadAdMobBanner();
                    }
                });
        adCountAdMobLoading = true;
        Log.i("response6", "AdMob Interstitial LoadAd Started..............");
    }

    public void showInterstitial() {
        boolean loadedOne = false;
        // The flags are cleared at the start of each call, so onAddClosed only reloads the
        // networks this call actually reached.
        this.adCountAdMob1 = false;
        this.adCountFacebook1 = false;
        this.adCountMoPub1 = false;
        this.adCountUnity1 = false;
        this.adCountAppLovin1 = false;
        this.adCountVungle1 = false;
        // The AdMob counter is raised before its check and set back to 0 on any miss. For example,
        // with isShowAdMob = 1 and an ad held, the counter becomes 1, passes and the ad is shown.
        // Once that ad is dismissed and cleared, the next call fails the null check and resets the
        // counter.
        this.adCountAdMob++;
        if (this.adCountAdMob <= this.isShowAdMob && this.adNetworkType != 7 && this.isShowAdMob != 0) {
            if (this.mInterstitialAdMob != null) {
                this.adCountAdMob1 = true;
                this.mInterstitialAdMob.show(this);
                add_app_data(false);
                return;
            }
        }
        this.adCountAdMob = 0;
        // The Facebook flag is set before the check, so onAddClosed may reload Facebook even when
        // it had no ad ready.
        this.adCountFacebook1 = true;
        if (this.adCountFacebook <= this.isShowFacebook && this.adNetworkType != 1 && this.isShowFacebook != 0) {
            if (this.mInterstitialAdFacebook != null && this.mInterstitialAdFacebook.isAdLoaded()) {
                this.adCountFacebook++;
                this.mInterstitialAdFacebook.show();
                add_app_data(false);
                return;
            }
        }
        Log.i("ValueCount: ", "" + this.adCount);
        // Primary branch: when the network's ad is ready, adCountOriginal is raised and the ad is
        // shown only while the count stays at or below thresholdForAdsStartAdMob. For example,
        // with the default cap of 2 and an ad always ready, calls 1 and 2 show it. Call 3 reaches
        // 3, which is above 2, so it falls through to the secondary sources below.
        if (this.adNetworkType == 1) {
            if (this.mInterstitialAdFacebook != null && this.mInterstitialAdFacebook.isAdLoaded()) {
                loadedOne = true;
                this.adCount++;
                adCountOriginal++;
                if (adCountOriginal > thresholdForAdsStartAdMob)
                    loadedOne = false;
                else {
                    this.mInterstitialAdFacebook.show();
                    add_app_data(false);
                    // adCount wraps to -1 when it equals thresholdForAds and is at least
                    // thresholdForAdsStart. For example, with thresholdForAds 3 and start 0,
                    // adCount runs 0, 1, 2, 3 and then wraps back to -1.
                    if (this.adCount >= this.thresholdForAdsStart && this.adCount == this.thresholdForAds) {
                        this.adCount = -1;
                    }
                }
            }
        } else if (this.adNetworkType == 6) {
            if (this.interstitialAdMax != null && this.interstitialAdMax.isReady()) {
                loadedOne = true;
                this.adCount++;
                adCountOriginal++;
                if (adCountOriginal > thresholdForAdsStartAdMob)
                    loadedOne = false;
                else {
                    this.interstitialAdMax.showAd();
                    add_app_data(false);
                    if (this.adCount >= this.thresholdForAdsStart && this.adCount == this.thresholdForAds) {
                        this.adCount = -1;
                    }
                }
            }
        } else if (this.adNetworkType == 7) {
            // For AdMob as primary, adCountOriginal is raised on every call, even when no ad is
            // loaded. The cap can therefore be reached without any AdMob show.
            adCountOriginal++;
            if (this.mInterstitialAdMob != null) {
                loadedOne = true;
                this.adCount++;
                if (adCountOriginal > thresholdForAdsStartAdMob)
                    loadedOne = false;
                else {
                    this.mInterstitialAdMob.show(this);
                    add_app_data(false);
                    if (this.adCount >= this.thresholdForAdsStart && this.adCount == this.thresholdForAds) {
                        this.adCount = -1;
                    }
                }
            }
        }
        // The secondary sources are tried in order: AdMob, then Audience Network, then AppLovin,
        // each within its own isShow limit. The AdMob counter was set back to 0 above, so only its
        // ready state and flags matter at this point.
        if (!loadedOne) {
            if (this.adCountAdMob <= this.isShowAdMob && this.adNetworkType != 7 && this.isShowAdMob != 0) {
                if (this.mInterstitialAdMob != null) {
                    this.adCountAdMob++;
                    this.adCountAdMob1 = true;
                    this.mInterstitialAdMob.show(this);
                    add_app_data(false);
                    return;
                }
            }
            this.adCountFacebook1 = true;
            if (this.adCountFacebook <= this.isShowFacebook && this.adNetworkType != 1 && this.isShowFacebook != 0) {
                if (this.mInterstitialAdFacebook != null && this.mInterstitialAdFacebook.isAdLoaded()) {
                    this.adCountFacebook++;
                    this.mInterstitialAdFacebook.show();
                    add_app_data(false);
                    return;
                }
            }
            this.adCountAppLovin1 = true;
            if (this.adCountAppLovin <= this.isShowAppLovin && this.adNetworkType != 6 && this.isShowAppLovin != 0) {
                if (this.interstitialAdMax != null && this.interstitialAdMax.isReady()) {
                    this.adCountAppLovin++;
                    this.interstitialAdMax.showAd();
                    add_app_data(false);
                    return;
                }
            }
            // No ad was shown, so the pending action runs immediately instead of waiting for a
            // dismissal callback.
            onAddClosed();
        }
    }

    public void onAddClosed() {
        // Reloads happen only for installs that pass the installer check. The pending action below
        // runs either way.
        if (isLiveAPK()) {
            {
                // The primary network is reloaded only while it is below the cap, and only if it
                // is neither ready nor already loading. With a cap of 2, a reload follows the
                // first show (1 < 2) but not the second. The Audience Network reload also requires
                // a cap above 1.
                if (adCountOriginal < thresholdForAdsStartAdMob) {
                    if (adNetworkType == 1 && thresholdForAdsStartAdMob > 1 && ((mInterstitialAdFacebook == null || !mInterstitialAdFacebook.isAdLoaded()) && !adCountFacebookLoading))
                        LoadInterstitial1();
                    else if (adNetworkType == 6 && ((interstitialAdMax == null || !interstitialAdMax.isReady()) && !adCountAppLovinLoading))
                        LoadInterstitial6();
                    else if (adNetworkType == 7 && ((mInterstitialAdMob == null))) {
                    }
                }
            }

            if (this.adCountAdMob1 && (this.adNetworkType != 7 && this.adCountAdMob < this.isShowAdMob) && (this.mInterstitialAdMob == null) && !this.adCountAdMobLoading) {
                Log.i("response11", "I Am here");
            }

            // A secondary Facebook reload needs isShowFacebook above 1 and the counter still under
            // the limit. The strict less-than check stops reloading once the last allowed show has
            // happened.
            if (this.adCountFacebook1 && this.isShowFacebook > 1 && (this.adNetworkType != 1 && this.adCountFacebook < this.isShowFacebook) && ((this.mInterstitialAdFacebook == null || !this.mInterstitialAdFacebook.isAdLoaded()) && !this.adCountFacebookLoading))
                LoadInterstitial1();


            // A secondary AppLovin reload follows the same rule: the flag must be set, the counter
            // must be under its limit, and no ad may be ready or loading.
            if (this.adCountAppLovin1 && (this.adNetworkType != 6 && this.adCountAppLovin < this.isShowAppLovin) && ((this.interstitialAdMax == null || !this.interstitialAdMax.isReady()) && !this.adCountAppLovinLoading))
                LoadInterstitial6();
        }

        if (interstitialType == 1) {
            startActivity(new Intent(this, AllIcons.class));
        } else if (interstitialType == 2) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.app_link));
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        } else if (interstitialType == 3) {
            Intent rateUs = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.app_link)));
            startActivity(rateUs);
        } else if (interstitialType == 4) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email_address)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.email_subject));
            emailIntent.setType("plain/text");
            startActivity(Intent.createChooser(emailIntent, "Help Support"));
        } else if (interstitialType == 5) {
            startActivity(new Intent(this, ApplyLauncherMain.class));
        } else if (interstitialType == 6) {
            // The wallpaper request starts before the screen opens. Its results reach the static
            // lists later, and Wallpaper.wallpapersArrived is called when they do.
            getWallpapers(true);
            startActivity(new Intent(this, Wallpaper.class));
        } else if (interstitialType == 7) {
            // Starts the wallpaper request before RequestActivity opens. Results replace the
            // listDataNew* lists asynchronously.
            getWallpapers(true);
            startActivity(new Intent(this, RequestActivity.class));
        } else if (interstitialType == 8) {
            startActivity(new Intent(this, AboutThemeActivity.class));
        } else if (interstitialType == 9) {
            // more_apps comes from the settings. Only this action catches exceptions, so an empty
            // link or one no app can open is logged instead of crashing.
            try {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse(this.more_apps));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The action is reset so that a later ad close with no new menu action does nothing.
        interstitialType = -1;
    }

    public void add_app_data(boolean isInstall) {
        // An empty or blank appName means nothing is reported. This is the case before the
        // settings supply "appNames".
        if (appName.trim().length() == 0)
            return;
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("name", appName);
        // An install report sends count 1 and ad_count 0. An ad report sends count 0 and ad_count
        // 1. Both send today's UTC date as "extra" and the fixed type 8.
        if (isInstall) {
            parameters.put("count", 1);
            parameters.put("ad_count", 0);
        } else {
            parameters.put("count", 0);
            parameters.put("ad_count", 1);
        }
        parameters.put("extra", getDate());
        parameters.put("type", 8);
        new CallService(serviceUrl, "",false, Request.Method.POST, new JSONObject(parameters),
                MainActivity.this, new VolleyMethods() {
            @Override
            public void onResponse(Object response) {
                try {
                    // Only a successful install report writes the appName key, which stops
                    // getData2 from reporting again. Errors are ignored, so the report is retried
                    // the next time getData2 runs.
                    if (isInstall)
                        setSharedPreference(appName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Requests page 0 with count 100. Each response replaces the lists ("my_error" empties them),
     * so they hold the latest answer only. wallpapersLoadType becomes 1 after a response without
     * "my_error" and 2 on a network error. It is unchanged for "my_error" or a parse failure.
     * Either way the open wallpapers screen is told.
     */
    public void getWallpapers(boolean isLoading) {
        // Marks the wallpaper screen as loading before the request. Every outcome later calls
        // Wallpaper.wallpapersArrived.
        Wallpaper.loading = true;
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("name", appName);
        parameters.put("type", appBrand);
        parameters.put("page", 0);
        parameters.put("count", 100);
        new CallService(serviceBaseUrl, "getDummy",isLoading, Request.Method.POST, new JSONObject(parameters),
                MainActivity.this, new VolleyMethods() {
            @Override
            public void onResponse(Object response) {
                try {
                    // The response is parsed from its string form. The lists are cleared before
                    // the "my_error" check, so an error reply leaves them empty.
                    JSONObject json = new JSONObject(response.toString());
                    listDataNewWallpapers1.clear();
                    listDataNewWallpapers2.clear();
                    listDataNewWallpapers3.clear();
                    listDataNewApps1.clear();
                    if (!json.has("my_error")) {
                        JSONArray wallpapers1 = new JSONArray();
                        JSONArray wallpapers2 = new JSONArray();
                        JSONArray wallpapers3 = new JSONArray();
                        JSONArray apps = new JSONArray();
                        if (json.has("wallpapers1")) {
                            // Each array is read as a string and parsed again. A missing key
                            // leaves an empty array, and a bad array string throws into the catch.
                            // optJSONObject returns null for an entry that is not an object, and
                            // that null is added to the list.
                            wallpapers1 = new JSONArray(json.optString("wallpapers1"));
                        }
                        if (json.has("wallpapers2")) {
                            wallpapers2 = new JSONArray(json.optString("wallpapers2"));
                        }
                        if (json.has("wallpapers3")) {
                            wallpapers3 = new JSONArray(json.optString("wallpapers3"));
                        }
                        if (json.has("apps")) {
                            apps = new JSONArray(json.optString("apps"));
                        }

                        for (int i = 0; i < wallpapers1.length(); i++) {
                            JSONObject obj = wallpapers1.optJSONObject(i);
                            listDataNewWallpapers1.add(obj);
                        }
                        for (int i = 0; i < wallpapers2.length(); i++) {
                            JSONObject obj = wallpapers2.optJSONObject(i);
                            listDataNewWallpapers2.add(obj);
                        }
                        for (int i = 0; i < wallpapers3.length(); i++) {
                            JSONObject obj = wallpapers3.optJSONObject(i);
                            listDataNewWallpapers3.add(obj);
                        }
                        for (int i = 0; i < apps.length(); i++) {
                            JSONObject obj = apps.optJSONObject(i);
                            listDataNewApps1.add(obj);
                        }
                        wallpapersLoadType = 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Wallpaper.wallpapersArrived();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                wallpapersLoadType = 2;
                Wallpaper.wallpapersArrived();
            }
        });
    }

    /**
     * isLoadAdCalled is set once by loadAllAds and never cleared in this class, so the full ad
     * setup runs at most once per activity instance.
     */
    public boolean isFirebaseLoaded = false, isLoadAdCalled = false;

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // The flag is set whatever the InitResult reports, so a failed Audience Network start
        // still opens the readiness gate.
        isFacebookInitialized = true;
        if (isFirebaseLoaded && isApplovinInitialized) {
            loadAllAds();
        }
    }

    public boolean isFacebookInitialized = false, isAdMobInitialized = false, isAdMobCalled = false, isApplovinInitialized = false;

    public void loadAllAds() {
        // Nothing loads unless the installer passes isLiveAPK. The secondary networks are set up
        // first, then the AdMob interstitial if its SDK is ready, and finally the primary
        // network's banner together with its interstitial.
        if (this.isLiveAPK()) {
            if (!isLoadAdCalled) {
                isLoadAdCalled = true;

                if (this.adNetworkType != 1 && this.isShowFacebook != 0)
                    loadFacebookBanner(true);
                if (this.adNetworkType != 6 && this.isShowAppLovin != 0)
                    LoadAppLovinBanner(true);
                List<String> supported_package = new ArrayList<String>(Arrays.asList("com.android.vending"
                        , "com.google.android.feedback"));
                String validator_package = this.getPackageManager().getInstallerPackageName(this.getPackageName());
                // AdMob as a secondary source also needs its SDK to be initialized and no earlier
                // request in this activity. If the SDK finishes later, the callback in onCreate
                // makes the request instead.
                if ((this.adNetworkType != 7 && this.isShowAdMob != 0) && isPlayStoreVersion(this.getApplicationContext())
                        && (validator_package != null && supported_package.contains(validator_package)) && isAdMobInitialized && !isAdMobCalled) {
                    isAdMobCalled = true;
                    LoadInterstitial7();
                }

                // Type 7 matches neither branch. Its AdMob interstitial comes only from the
                // initialization callback in onCreate.
                if (this.adNetworkType == 1) {
                    loadFacebookBanner(true);
                } else if (this.adNetworkType == 6) {
                    LoadAppLovinBanner(true);
                }
            }
        }
    }
}
