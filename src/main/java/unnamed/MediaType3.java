/*
 * Enumerates CSS media type keywords, all through tv, in their declared order.
 */
package unnamed;

public enum MediaType3 {
	all,
	aural,
	braille,
	embossed,
	handheld,
	print,
	projection,
	screen,
	speech,
	tty,
	tv;

	MediaType3() {
	}
}
