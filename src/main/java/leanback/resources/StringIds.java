/*
 * Publishes a fixed set of int identifiers, one public constant per named key, for other code to
 * read by field name. Most values are set where they are declared, and four are assigned in the
 * static initializer instead.
 */
package leanback.resources;

public final class StringIds {
	/**
	 * Values from here through lb_search_bar_hint_with_title_speech rise by exactly one per field,
	 * from 2131820856 to 2131820893, in declaration order.
	 */
	public static final int lb_control_display_fast_forward_multiplier = 2131820856;
	public static final int lb_control_display_rewind_multiplier = 2131820857;
	public static final int lb_guidedaction_continue_title = 2131820858;
	public static final int lb_guidedaction_finish_title = 2131820859;
	public static final int lb_media_player_error = 2131820860;
	public static final int lb_navigation_menu_contentDescription = 2131820861;
	public static final int lb_onboarding_accessibility_next = 2131820862;
	public static final int lb_onboarding_get_started = 2131820863;
	public static final int lb_playback_controls_closed_captioning_disable = 2131820864;
	public static final int lb_playback_controls_closed_captioning_enable = 2131820865;
	public static final int lb_playback_controls_fast_forward = 2131820866;
	public static final int lb_playback_controls_fast_forward_multiplier = 2131820867;
	public static final int lb_playback_controls_hidden = 2131820868;
	public static final int lb_playback_controls_high_quality_disable = 2131820869;
	public static final int lb_playback_controls_high_quality_enable = 2131820870;
	public static final int lb_playback_controls_more_actions = 2131820871;
	public static final int lb_playback_controls_pause = 2131820872;
	public static final int lb_playback_controls_picture_in_picture = 2131820873;
	public static final int lb_playback_controls_play = 2131820874;
	public static final int lb_playback_controls_repeat_all = 2131820875;
	public static final int lb_playback_controls_repeat_none = 2131820876;
	public static final int lb_playback_controls_repeat_one = 2131820877;
	public static final int lb_playback_controls_rewind = 2131820878;
	public static final int lb_playback_controls_rewind_multiplier = 2131820879;
	public static final int lb_playback_controls_shown = 2131820880;
	public static final int lb_playback_controls_shuffle_disable = 2131820881;
	public static final int lb_playback_controls_shuffle_enable = 2131820882;
	public static final int lb_playback_controls_skip_next = 2131820883;
	public static final int lb_playback_controls_skip_previous = 2131820884;
	public static final int lb_playback_controls_thumb_down = 2131820885;
	public static final int lb_playback_controls_thumb_down_outline = 2131820886;
	public static final int lb_playback_controls_thumb_up = 2131820887;
	public static final int lb_playback_controls_thumb_up_outline = 2131820888;
	public static final int lb_playback_time_separator = 2131820889;
	/**
	 * These four are blank finals, so they are not compile-time constants. Other classes read them
	 * at run time instead of inlining their values, and they cannot serve as switch case labels.
	 */
	public static final int lb_search_bar_hint;
	public static final int lb_search_bar_hint_speech;
	public static final int lb_search_bar_hint_with_title;
	public static final int lb_search_bar_hint_with_title_speech;
	/**
	 * The run of consecutive values ends here: this field and the next hold 2131820956 and
	 * 2131821087.
	 */
	public static final int orb_search_action = 2131820956;
	public static final int status_bar_notification_info_overflow = 2131821087;

	static {
		// Runs once, when the class is initialized. Java requires each blank final to be assigned
		// exactly once on this path, so dropping or duplicating an assignment fails to compile.
		lb_search_bar_hint = 2131820890;
		lb_search_bar_hint_speech = 2131820891;
		lb_search_bar_hint_with_title = 2131820892;
		lb_search_bar_hint_with_title_speech = 2131820893;
	}
}
