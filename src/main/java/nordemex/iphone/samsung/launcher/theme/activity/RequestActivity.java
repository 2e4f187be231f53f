package nordemex.iphone.samsung.launcher.theme.activity;

/**
 * The Request item's screen: the same list of wallpapers.
 */
public class RequestActivity extends Wallpaper {
}
