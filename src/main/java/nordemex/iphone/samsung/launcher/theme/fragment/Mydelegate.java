/*
 * Pairs an Object-producing inBackground with onFinish, whose parameter is named after that
 * result.
 */
package nordemex.iphone.samsung.launcher.theme.fragment;

public interface Mydelegate {
		public Object inBackground();
		public void onFinish(Object objectFromInBackground);

}
