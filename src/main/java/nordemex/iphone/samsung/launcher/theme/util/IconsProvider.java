package nordemex.iphone.samsung.launcher.theme.util;

/**
 * Names the icons' content URI (content://its class name).
 */
public class IconsProvider {
}
