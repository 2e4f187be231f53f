/*
 * Shows a grid of 21 launcher tiles and, when one is tapped, asks the matching home-screen
 * launcher to apply this app's icon pack, or opens a fallback URI when that launcher can't be
 * reached. onCreateView inflates the layout and installs the toolbar as the host's action bar.
 * onActivityCreated then fills the position list, binds it to the grid through
 * ApplyLauncherAdapter and registers the click listener, so it relies on gridView already being
 * set by onCreateView. The click switch maps each grid position to one launcher, using one of four
 * routes: an action intent guarded by ActivityNotFoundException, a package launch intent checked
 * for null, an explicit settings component, or a broadcast followed by a launch.
 */
package nordemex.iphone.samsung.launcher.theme.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import nordemex.iphone.samsung.launcher.theme.activity.ApplyLauncherMain;
import nordemex.iphone.samsung.launcher.theme.adapter.ApplyLauncherAdapter;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by ApplyLauncherMain, because onCreateView casts getActivity() to that type; any
 * other host activity makes the cast throw ClassCastException before the view is returned.
 */
public class ApplyLauncherFragment extends ParentFragment
{
    Button btnCancel;
    public Toolbar toolbar;
    GridView gridView;
    /**
     * Positions handed to the adapter. Each value equals its own grid index, so the case labels of
     * the click switch and this list must stay in step. The list is final and is only ever
     * appended to.
     */
    final List<Integer> applyLauncher = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent; the fragment machinery attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.apply_launcher_behind, null);

        gridView = view.findViewById(R.id.grid);


        // Without this the fragment is not offered menu callbacks, and onOptionsItemSelected below
        // would never receive the toolbar's home item.
        setHasOptionsMenu(true);

        // Order matters: the toolbar has to be installed with setSupportActionBar before
        // getSupportActionBar() is used to enable and style the up arrow, so that the arrow lands
        // on this toolbar.
        toolbar = view.findViewById(R.id.toolbar);
        ((ApplyLauncherMain) getActivity()).setSupportActionBar(toolbar);
        ((ApplyLauncherMain) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((ApplyLauncherMain) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        // An empty title keeps the toolbar free of text, while the colour from list_title_color is
        // still applied to its title.
        toolbar.setTitle("");
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.list_title_color));
        ((ApplyLauncherMain) getActivity()).setSupportActionBar(toolbar);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // The superclass runs first; the steps below need the view built in onCreateView, since
        // gridView is assigned there.
        super.onActivityCreated(savedInstanceState);


        // Twenty-one entries, 0 through 20, one for each switch case below. For example, if a 22nd
        // value were added, the tile at position 21 would match no case and tapping it would do
        // nothing.
        applyLauncher.add(0);
        applyLauncher.add(1);
        applyLauncher.add(2);
        applyLauncher.add(3);
        applyLauncher.add(4);
        applyLauncher.add(5);
        applyLauncher.add(6);
        applyLauncher.add(7);
        applyLauncher.add(8);
        applyLauncher.add(9);
        applyLauncher.add(10);
        applyLauncher.add(11);
        applyLauncher.add(12);
        applyLauncher.add(13);
        applyLauncher.add(14);
        applyLauncher.add(15);
        applyLauncher.add(16);
        applyLauncher.add(17);
        applyLauncher.add(18);
        applyLauncher.add(19);
        applyLauncher.add(20);

        // The adapter gets this same list instance, so the grid's item count and positions come
        // from it.
        ApplyLauncherAdapter adapter = new ApplyLauncherAdapter(getActivity(), applyLauncher);
        gridView.setAdapter(adapter);

        // The listener reads getActivity() and getResources() at click time, so it depends on the
        // fragment still being attached when a tile is tapped.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Dispatch is purely by position. Reordering tiles in the adapter without
                // reordering these cases would send taps to the wrong launcher.
                switch (position)
                {
                    // Position 0 sends a custom SET_THEME action carrying the package_name string
                    // resource. If no activity accepts it, startActivity throws
                    // ActivityNotFoundException. The catch then opens the URI from the matching
                    // market string resource with ACTION_VIEW and shows a short toast.
                    case 0:
                        Intent aviate = new Intent("com.tul.aviate.SET_THEME");
                        aviate.putExtra("THEME_PACKAGE", getResources().getString(R.string.package_name));
                        // NEW_TASK starts the receiving activity in its own task instead of on
                        // this app's back stack.
                        aviate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try
                        {
                            startActivity(aviate);
                        } catch (ActivityNotFoundException e)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_aviate_market)));
                            startActivity(intent);
                            // The toast is shown after the fallback activity has been started,
                            // using the activity's base context.
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.aviate_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Position 1, like positions 7, 8, 11, 14, 15, 18, 19 and 20, checks
                    // installation up front. getLaunchIntentForPackage returns null when the
                    // package is absent or has no launcher entry. In that case the else branch
                    // does the job that the catch block does in the action-intent cases.
                    case 1:
                        PackageManager pm = getActivity().getPackageManager();
                        Intent applyActionL = pm.getLaunchIntentForPackage("com.actionlauncher.playstore");
                        if (applyActionL != null)
                        {
                            // The icon-pack package string travels as the apply_icon_pack extra on
                            // that launcher's own start intent.
                            applyActionL.putExtra("apply_icon_pack", getResources().getString(R.string.package_name));
                            startActivity(applyActionL);
                        } else
                        {
                            // The fallback opens the URI from a string resource with ACTION_VIEW.
                            // Whichever app handles that URI scheme decides what is shown.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_al_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.al_market), Toast.LENGTH_SHORT).show();
                        }

                        break;
                    // Position 2 fills its package extra with getActivity().getPackageName(), the
                    // installed package name at runtime, instead of the package_name resource used
                    // elsewhere. Nothing here checks that the two agree.
                    case 2:
                        Intent apply = new Intent("com.anddoes.launcher.SET_THEME");
                        apply.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", getActivity().getPackageName());
                        apply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try
                        {
                            startActivity(apply);
                            // Reached only if startActivity returned without throwing, so the long
                            // success toast never appears together with the fallback toast.
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show();
                        } catch (ActivityNotFoundException e)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_apex_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.apex_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Positions 3, 4 and 5 share one shape, an action intent with a theme-name
                    // extra whose key differs per launcher. Each ends by finishing the host
                    // activity.
                    case 3:
                        Intent adwOne = new Intent("org.adw.launcher.one.SET_THEME");
                        adwOne.putExtra("org.adw.launcher.one.theme.NAME", getResources().getString(R.string.package_name));
                        try
                        {
                            startActivity(adwOne);
                        } catch (ActivityNotFoundException e)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_adw_one_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.adw_one_market), Toast.LENGTH_SHORT).show();
                        }
                        // This finish runs after the try/catch, so the host activity closes
                        // whether the theme intent or the fallback URI was started. Positions 3 to
                        // 6 differ from the other positions in this respect.
                        getActivity().finish();
                        break;

                    case 4:
                        // Same route as position 3; only the action string, the extra key and the
                        // fallback resources differ.
                        Intent adwTwo = new Intent("org.adw.launcher.SET_THEME");
                        adwTwo.putExtra("org.adw.launcher.theme.NAME", getResources().getString(R.string.package_name));
                        try
                        {
                            startActivity(adwTwo);
                        } catch (ActivityNotFoundException e)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_adw_two_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.adw_two_market), Toast.LENGTH_SHORT).show();
                        }
                        getActivity().finish();
                        break;

                    case 5:
                        // Same route again, with its own action, extra key and fallback string
                        // resources.
                        Intent adwEx = new Intent("org.adwfreak.launcher.SET_THEME");
                        adwEx.putExtra("org.adwfreak.launcher.theme.NAME", getResources().getString(R.string.package_name));
                        try
                        {
                            startActivity(adwEx);
                        } catch (ActivityNotFoundException e)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_adw_ex_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.adw_ex_market), Toast.LENGTH_SHORT).show();
                        }
                        getActivity().finish();
                        break;

                    case 6:
                        // Position 6 uses the same string as both the intent action and the extra
                        // key. It follows the try/catch fallback route and, like positions 3 to 5,
                        // finishes the activity afterwards.
                        Intent googleNow = new Intent("com.google.android.launcher");
                        googleNow.putExtra("com.google.android.launcher", getResources().getString(R.string.package_name));
                        try
                        {
                            startActivity(googleNow);
                        } catch (ActivityNotFoundException e)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_google_now_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.google_now_market), Toast.LENGTH_SHORT).show();
                        }
                        getActivity().finish();
                        break;

                    // Position 7 repeats the launch-intent route of position 1 for a different
                    // package. It keeps the activity open on both branches.
                    case 7:
                        PackageManager pmLucid = getActivity().getPackageManager();
                        Intent applyLucidL = pmLucid.getLaunchIntentForPackage("com.powerpoint45.launcher");
                        if (applyLucidL != null)
                        {
                            applyLucidL.putExtra("apply_icon_pack", getResources().getString(R.string.package_name));
                            startActivity(applyLucidL);
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_lucid_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.lucid_market), Toast.LENGTH_SHORT).show();
                        }

                        break;

                    case 8:
                        // Launch-intent route for another package, with its own fallback URI and
                        // toast message.
                        PackageManager pmLine = getActivity().getPackageManager();
                        Intent applyLineL = pmLine.getLaunchIntentForPackage("com.campmobile.launcher");
                        if (applyLineL != null)
                        {
                            applyLineL.putExtra("apply_icon_pack", getResources().getString(R.string.package_name));
                            startActivity(applyLineL);
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_line_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.line_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Position 9 pins an exact activity with ACTION_MAIN and an explicit
                    // ComponentName. If the package is missing, or the named class does not exist
                    // in it, startActivity throws ActivityNotFoundException and the fallback runs.
                    case 9:
                        Intent holo = new Intent(Intent.ACTION_MAIN);
                        holo.setComponent(new ComponentName("com.mobint.hololauncher", "com.mobint.hololauncher.SettingsActivity"));
                        try
                        {
                            startActivity(holo);
                            // The long finish_holo_apply toast follows a successful start only.
                            // Position 10 reuses the same message.
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_holo_apply), Toast.LENGTH_LONG).show();
                        } catch (ActivityNotFoundException e)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_holo_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.holo_market), Toast.LENGTH_SHORT).show();
                        }
                        break;


                    // Same explicit-component route as position 9 but for a separate package and
                    // class name. Each has its own fallback URI and toast resources.
                    case 10:
                        Intent holoHD = new Intent(Intent.ACTION_MAIN);
                        holoHD.setComponent(new ComponentName("com.mobint.hololauncher.hd", "com.mobint.hololauncher.hd.SettingsActivity"));
                        try
                        {
                            startActivity(holoHD);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_holo_apply), Toast.LENGTH_LONG).show();
                        } catch (ActivityNotFoundException e)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_holo_hd_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.holo_hd_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Launch-intent route: null from the package manager selects the fallback,
                    // otherwise the apply_icon_pack extra is attached and the launcher started.
                    case 11:
                        PackageManager pmMini = getActivity().getPackageManager();
                        Intent applyMiniL = pmMini.getLaunchIntentForPackage("com.jiubang.go.mini.launcher");
                        if (applyMiniL != null)
                        {
                            applyMiniL.putExtra("apply_icon_pack", getResources().getString(R.string.package_name));
                            startActivity(applyMiniL);
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_mini_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.mini_market), Toast.LENGTH_SHORT).show();
                        }

                        break;

                    // Position 12 uses setPackage, so only that single package can resolve the
                    // action. Another app declaring the same action cannot receive it, and an
                    // absent package leads straight to ActivityNotFoundException and the fallback.
                    case 12:
                        Intent applyNova = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                        applyNova.setPackage("com.teslacoilsw.launcher");
                        // The theme type is the literal "GO". The theme package comes from its own
                        // string resource, not from package_name.
                        applyNova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                        applyNova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", getResources().getString(R.string.launcher_nova_package));
                        try
                        {

                            startActivity(applyNova);
                        } catch (ActivityNotFoundException e)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_nova_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.nova_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Position 13 uses the launch intent only to test installation. When it is
                    // present, the steps run in order: a theme broadcast with type 1 and pkgname
                    // is sent, the success toast is shown, and the launcher is started.
                    case 13:
                        PackageManager pmNext = getActivity().getPackageManager();
                        Intent applyNextL = pmNext.getLaunchIntentForPackage("com.gtp.nextlauncher.trial");
                        if (applyNextL != null)
                        {
                            Intent applyNext = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
                            applyNext.putExtra("type", 1);
                            applyNext.putExtra("pkgname", getResources().getString(R.string.package_name));
                            // sendBroadcast returns without waiting for any receiver, so the
                            // finish_apply toast that follows is shown whether or not anything
                            // handled the broadcast.
                            getActivity().sendBroadcast(applyNext);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show();
                            startActivity(applyNextL);
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_next_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.next_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Position 14 uses the launch-intent route with the apply_icon_pack extra, the
                    // same as position 1.
                    case 14:
                        PackageManager pmZero = getActivity().getPackageManager();
                        Intent applyZeroL = pmZero.getLaunchIntentForPackage("com.zeroteam.zerolauncher");
                        if (applyZeroL != null)
                        {
                            applyZeroL.putExtra("apply_icon_pack", getResources().getString(R.string.package_name));
                            startActivity(applyZeroL);
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_zero_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.zero_market), Toast.LENGTH_SHORT).show();
                        }

                        break;

                    // Position 15 follows the same launch-intent pattern for its own package and
                    // fallback resources.
                    case 15:
                        PackageManager pmTsf = getActivity().getPackageManager();
                        Intent applyTsfL = pmTsf.getLaunchIntentForPackage("com.tsf.shell");
                        if (applyTsfL != null)
                        {
                            applyTsfL.putExtra("apply_icon_pack", getResources().getString(R.string.package_name));
                            startActivity(applyTsfL);
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_tsf_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.tsf_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Position 16 repeats position 13 step for step, with an identical broadcast
                    // action and extras. Only the package tested, the launcher started and the
                    // fallback resources differ.
                    case 16:
                        PackageManager pmGo = getActivity().getPackageManager();
                        Intent applyGoL = pmGo.getLaunchIntentForPackage("com.gau.go.launcherex");
                        if (applyGoL != null)
                        {
                            Intent applyGo = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
                            applyGo.putExtra("type", 1);
                            applyGo.putExtra("pkgname", getResources().getString(R.string.package_name));
                            // As in position 13, the broadcast is sent before the launcher is
                            // started, and the toast does not depend on any reply.
                            getActivity().sendBroadcast(applyGo);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show();
                            startActivity(applyGoL);
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_go_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.go_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Position 17 sends package_name as both the package extra and the name extra.
                    // With NEW_TASK set, the receiving activity starts in its own task, and a
                    // missing handler leads to the usual catch fallback.
                    case 17:
                        Intent kk = new Intent("com.kk.launcher.APPLY_ICON_THEME");
                        kk.putExtra("com.kk.launcher.theme.EXTRA_PKG", getResources().getString(R.string.package_name));
                        kk.putExtra("com.kk.launcher.theme.EXTRA_NAME", getResources().getString(R.string.package_name));
                        kk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try
                        {
                            startActivity(kk);
                        } catch (ActivityNotFoundException e)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_kk_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.kk_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Positions 18 and 19 are a pair that differ only in the package tested and in
                    // the fallback URI and toast resources.
                    case 18:
                        PackageManager pmFreeSmart = getActivity().getPackageManager();
                        Intent applySmartL = pmFreeSmart.getLaunchIntentForPackage("ginlemon.flowerfree");
                        if (applySmartL != null)
                        {
                            applySmartL.putExtra("apply_icon_pack", getResources().getString(R.string.package_name));
                            startActivity(applySmartL);
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_smart_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.smart_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Second of the pair: the same launch-intent route as position 18, applied to
                    // a different package.
                    case 19:
                        PackageManager pmSmart = getActivity().getPackageManager();
                        Intent applySmartProL = pmSmart.getLaunchIntentForPackage("ginlemon.flowerpro");
                        if (applySmartProL != null)
                        {
                            applySmartProL.putExtra("apply_icon_pack", getResources().getString(R.string.package_name));
                            startActivity(applySmartProL);
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_smartpro_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.smartpro_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // The last position, 20, is the highest index in the list, and uses the
                    // launch-intent route with the apply_icon_pack extra.
                    case 20:
                        PackageManager soloFree = getActivity().getPackageManager();
                        Intent soloFreeL = soloFree.getLaunchIntentForPackage("home.solo.launcher.free");
                        if (soloFreeL != null)
                        {
                            soloFreeL.putExtra("apply_icon_pack", getResources().getString(R.string.package_name));
                            startActivity(soloFreeL);
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getResources().getString(R.string.launcher_solo_market)));
                            startActivity(intent);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.solo_market), Toast.LENGTH_SHORT).show();
                        }
                        break;

                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow arrives as android.R.id.home because it was enabled with
        // setDisplayHomeAsUpEnabled in onCreateView.
        int selectedID = item.getItemId();
        if (selectedID == android.R.id.home)
        {
            // Tapping the up arrow closes the whole host activity rather than popping this
            // fragment.
            getActivity().finish();
        }
        // The superclass result is returned for every item, the home item included, so the home
        // item is not reported as consumed by this method.
        return super.onOptionsItemSelected(item);
    }
}
