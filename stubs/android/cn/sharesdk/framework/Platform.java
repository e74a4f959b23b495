/*
 * Stand-in for a ShareSDK sign-in platform (cn.sharesdk.framework.Platform). No sign-in service is
 * present: authorize() is refused, the listener hears onError, and the token stays null.
 */
package cn.sharesdk.framework;

public class Platform {
	/** The action code passed to the listener for an authorize request. */
	private static final int ACTION_AUTHORIZING = 1;

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void authorize() {
		if (listener != null) {
			listener.onError(this, ACTION_AUTHORIZING,
					new UnsupportedOperationException(name + " sign-in is not available"));
		}
	}

	public PlatformDb getDb() {
		return db;
	}

	@Override
	public String toString() {
		return name;
	}
}
