// Replacement for the Foundation library, which is not served here.
package me.beltevik.smpcore.lib.remain;

public enum CompBarStyle {
	SOLID
}
