package unnamed

/** One segment of BpSegmentedControlView: its label, value and icon path (empty: none). */
data class SegmentOption(val label: String, val value: String, val icon: String)
