package com.brabevel.yysdk;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.utils.DynamicResource;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int in_activity = 2130771968;
        public static final int out_activity = 2130771969;

        private anim() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs;
        public static final int abc_allow_stacked_button_bar;
        public static final int abc_config_actionMenuItemAllCaps;

        public bool() {
        }

        static {
            abc_action_bar_embed_tabs = DynamicResource.bool(JZSDK.getInstance().getContext(), "abc_action_bar_embed_tabs");
            abc_allow_stacked_button_bar = DynamicResource.bool(JZSDK.getInstance().getContext(), "abc_allow_stacked_button_bar");
            abc_config_actionMenuItemAllCaps = DynamicResource.bool(JZSDK.getInstance().getContext(), "abc_config_actionMenuItemAllCaps");
        }
    }

    public static final class dimen {
        public static final int abc_action_bar_content_inset_material;
        public static final int abc_action_bar_content_inset_with_nav;
        public static final int abc_action_bar_default_height_material;
        public static final int abc_action_bar_default_padding_end_material;
        public static final int abc_action_bar_default_padding_start_material;
        public static final int abc_action_bar_elevation_material;
        public static final int abc_action_bar_icon_vertical_padding_material;
        public static final int abc_action_bar_overflow_padding_end_material;
        public static final int abc_action_bar_overflow_padding_start_material;
        public static final int abc_action_bar_stacked_max_height;
        public static final int abc_action_bar_stacked_tab_max_width;
        public static final int abc_action_bar_subtitle_bottom_margin_material;
        public static final int abc_action_bar_subtitle_top_margin_material;
        public static final int abc_action_button_min_height_material;
        public static final int abc_action_button_min_width_material;
        public static final int abc_action_button_min_width_overflow_material;
        public static final int abc_alert_dialog_button_bar_height;
        public static final int abc_alert_dialog_button_dimen;
        public static final int abc_button_inset_horizontal_material;
        public static final int abc_button_inset_vertical_material;
        public static final int abc_button_padding_horizontal_material;
        public static final int abc_button_padding_vertical_material;
        public static final int abc_cascading_menus_min_smallest_width;
        public static final int abc_config_prefDialogWidth;
        public static final int abc_control_corner_material;
        public static final int abc_control_inset_material;
        public static final int abc_control_padding_material;
        public static final int abc_dialog_corner_radius_material;
        public static final int abc_dialog_fixed_height_major;
        public static final int abc_dialog_fixed_height_minor;
        public static final int abc_dialog_fixed_width_major;
        public static final int abc_dialog_fixed_width_minor;
        public static final int abc_dialog_list_padding_bottom_no_buttons;
        public static final int abc_dialog_list_padding_top_no_title;
        public static final int abc_dialog_min_width_major;
        public static final int abc_dialog_min_width_minor;
        public static final int abc_dialog_padding_material;
        public static final int abc_dialog_padding_top_material;
        public static final int abc_dialog_title_divider_material;
        public static final int abc_disabled_alpha_material_dark;
        public static final int abc_disabled_alpha_material_light;
        public static final int abc_dropdownitem_icon_width;
        public static final int abc_dropdownitem_text_padding_left;
        public static final int abc_dropdownitem_text_padding_right;
        public static final int abc_edit_text_inset_bottom_material;
        public static final int abc_edit_text_inset_horizontal_material;
        public static final int abc_edit_text_inset_top_material;
        public static final int abc_floating_window_z;
        public static final int abc_list_item_height_large_material;
        public static final int abc_list_item_height_material;
        public static final int abc_list_item_height_small_material;
        public static final int abc_list_item_padding_horizontal_material;
        public static final int abc_panel_menu_list_width;
        public static final int abc_progress_bar_height_material;
        public static final int abc_search_view_preferred_height;
        public static final int abc_search_view_preferred_width;
        public static final int abc_seekbar_track_background_height_material;
        public static final int abc_seekbar_track_progress_height_material;
        public static final int abc_select_dialog_padding_start_material;
        public static final int abc_switch_padding;
        public static final int abc_text_size_body_1_material;
        public static final int abc_text_size_body_2_material;
        public static final int abc_text_size_button_material;
        public static final int abc_text_size_caption_material;
        public static final int abc_text_size_display_1_material;
        public static final int abc_text_size_display_2_material;
        public static final int abc_text_size_display_3_material;
        public static final int abc_text_size_display_4_material;
        public static final int abc_text_size_headline_material;
        public static final int abc_text_size_large_material;
        public static final int abc_text_size_medium_material;
        public static final int abc_text_size_menu_header_material;
        public static final int abc_text_size_menu_material;
        public static final int abc_text_size_small_material;
        public static final int abc_text_size_subhead_material;
        public static final int abc_text_size_subtitle_material_toolbar;
        public static final int abc_text_size_title_material;
        public static final int abc_text_size_title_material_toolbar;
        public static final int compat_button_inset_horizontal_material;
        public static final int compat_button_inset_vertical_material;
        public static final int compat_button_padding_horizontal_material;
        public static final int compat_button_padding_vertical_material;
        public static final int compat_control_corner_material;
        public static final int compat_notification_large_icon_max_height;
        public static final int compat_notification_large_icon_max_width;
        public static final int disabled_alpha_material_dark;
        public static final int disabled_alpha_material_light;
        public static final int fastscroll_default_thickness;
        public static final int fastscroll_margin;
        public static final int fastscroll_minimum_range;
        public static final int highlight_alpha_material_colored;
        public static final int highlight_alpha_material_dark;
        public static final int highlight_alpha_material_light;
        public static final int hint_alpha_material_dark;
        public static final int hint_alpha_material_light;
        public static final int hint_pressed_alpha_material_dark;
        public static final int hint_pressed_alpha_material_light;
        public static final int item_touch_helper_max_drag_scroll_per_frame;
        public static final int item_touch_helper_swipe_escape_max_velocity;
        public static final int item_touch_helper_swipe_escape_velocity;
        public static final int notification_action_icon_size;
        public static final int notification_action_text_size;
        public static final int notification_big_circle_margin;
        public static final int notification_content_margin_start;
        public static final int notification_large_icon_height;
        public static final int notification_large_icon_width;
        public static final int notification_main_column_padding_top;
        public static final int notification_media_narrow_margin;
        public static final int notification_right_icon_size;
        public static final int notification_right_side_padding_top;
        public static final int notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large;
        public static final int notification_subtext_size;
        public static final int notification_top_pad;
        public static final int notification_top_pad_large_text;
        public static final int tooltip_corner_radius;
        public static final int tooltip_horizontal_padding;
        public static final int tooltip_margin;
        public static final int tooltip_precise_anchor_extra_offset;
        public static final int tooltip_precise_anchor_threshold;
        public static final int tooltip_vertical_padding;
        public static final int tooltip_y_offset_non_touch;
        public static final int tooltip_y_offset_touch;

        public dimen() {
        }

        static {
            abc_action_bar_content_inset_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_content_inset_material");
            abc_action_bar_content_inset_with_nav = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_content_inset_with_nav");
            abc_action_bar_default_height_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_default_height_material");
            abc_action_bar_default_padding_end_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_default_padding_end_material");
            abc_action_bar_default_padding_start_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_default_padding_start_material");
            abc_action_bar_elevation_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_elevation_material");
            abc_action_bar_icon_vertical_padding_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_icon_vertical_padding_material");
            abc_action_bar_overflow_padding_end_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_overflow_padding_end_material");
            abc_action_bar_overflow_padding_start_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_overflow_padding_start_material");
            abc_action_bar_stacked_max_height = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_stacked_max_height");
            abc_action_bar_stacked_tab_max_width = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_stacked_tab_max_width");
            abc_action_bar_subtitle_bottom_margin_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_subtitle_bottom_margin_material");
            abc_action_bar_subtitle_top_margin_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_bar_subtitle_top_margin_material");
            abc_action_button_min_height_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_button_min_height_material");
            abc_action_button_min_width_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_button_min_width_material");
            abc_action_button_min_width_overflow_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_action_button_min_width_overflow_material");
            abc_alert_dialog_button_bar_height = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_alert_dialog_button_bar_height");
            abc_alert_dialog_button_dimen = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_alert_dialog_button_dimen");
            abc_button_inset_horizontal_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_button_inset_horizontal_material");
            abc_button_inset_vertical_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_button_inset_vertical_material");
            abc_button_padding_horizontal_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_button_padding_horizontal_material");
            abc_button_padding_vertical_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_button_padding_vertical_material");
            abc_cascading_menus_min_smallest_width = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_cascading_menus_min_smallest_width");
            abc_config_prefDialogWidth = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_config_prefDialogWidth");
            abc_control_corner_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_control_corner_material");
            abc_control_inset_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_control_inset_material");
            abc_control_padding_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_control_padding_material");
            abc_dialog_corner_radius_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_corner_radius_material");
            abc_dialog_fixed_height_major = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_fixed_height_major");
            abc_dialog_fixed_height_minor = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_fixed_height_minor");
            abc_dialog_fixed_width_major = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_fixed_width_major");
            abc_dialog_fixed_width_minor = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_fixed_width_minor");
            abc_dialog_list_padding_bottom_no_buttons = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_list_padding_bottom_no_buttons");
            abc_dialog_list_padding_top_no_title = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_list_padding_top_no_title");
            abc_dialog_min_width_major = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_min_width_major");
            abc_dialog_min_width_minor = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_min_width_minor");
            abc_dialog_padding_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_padding_material");
            abc_dialog_padding_top_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_padding_top_material");
            abc_dialog_title_divider_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dialog_title_divider_material");
            abc_disabled_alpha_material_dark = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_disabled_alpha_material_dark");
            abc_disabled_alpha_material_light = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_disabled_alpha_material_light");
            abc_dropdownitem_icon_width = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dropdownitem_icon_width");
            abc_dropdownitem_text_padding_left = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dropdownitem_text_padding_left");
            abc_dropdownitem_text_padding_right = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_dropdownitem_text_padding_right");
            abc_edit_text_inset_bottom_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_edit_text_inset_bottom_material");
            abc_edit_text_inset_horizontal_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_edit_text_inset_horizontal_material");
            abc_edit_text_inset_top_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_edit_text_inset_top_material");
            abc_floating_window_z = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_floating_window_z");
            abc_list_item_height_large_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_list_item_height_large_material");
            abc_list_item_height_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_list_item_height_material");
            abc_list_item_height_small_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_list_item_height_small_material");
            abc_list_item_padding_horizontal_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_list_item_padding_horizontal_material");
            abc_panel_menu_list_width = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_panel_menu_list_width");
            abc_progress_bar_height_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_progress_bar_height_material");
            abc_search_view_preferred_height = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_search_view_preferred_height");
            abc_search_view_preferred_width = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_search_view_preferred_width");
            abc_seekbar_track_background_height_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_seekbar_track_background_height_material");
            abc_seekbar_track_progress_height_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_seekbar_track_progress_height_material");
            abc_select_dialog_padding_start_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_select_dialog_padding_start_material");
            abc_switch_padding = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_switch_padding");
            abc_text_size_body_1_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_body_1_material");
            abc_text_size_body_2_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_body_2_material");
            abc_text_size_button_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_button_material");
            abc_text_size_caption_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_caption_material");
            abc_text_size_display_1_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_display_1_material");
            abc_text_size_display_2_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_display_2_material");
            abc_text_size_display_3_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_display_3_material");
            abc_text_size_display_4_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_display_4_material");
            abc_text_size_headline_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_headline_material");
            abc_text_size_large_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_large_material");
            abc_text_size_medium_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_medium_material");
            abc_text_size_menu_header_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_menu_header_material");
            abc_text_size_menu_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_menu_material");
            abc_text_size_small_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_small_material");
            abc_text_size_subhead_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_subhead_material");
            abc_text_size_subtitle_material_toolbar = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_subtitle_material_toolbar");
            abc_text_size_title_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_title_material");
            abc_text_size_title_material_toolbar = DynamicResource.dimen(JZSDK.getInstance().getContext(), "abc_text_size_title_material_toolbar");
            compat_button_inset_horizontal_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_button_inset_horizontal_material");
            compat_button_inset_vertical_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_button_inset_vertical_material");
            compat_button_padding_horizontal_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_button_padding_horizontal_material");
            compat_button_padding_vertical_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_button_padding_vertical_material");
            compat_control_corner_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_control_corner_material");
            compat_notification_large_icon_max_height = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_notification_large_icon_max_height");
            compat_notification_large_icon_max_width = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_notification_large_icon_max_width");
            disabled_alpha_material_dark = DynamicResource.dimen(JZSDK.getInstance().getContext(), "disabled_alpha_material_dark");
            disabled_alpha_material_light = DynamicResource.dimen(JZSDK.getInstance().getContext(), "disabled_alpha_material_light");
            fastscroll_default_thickness = DynamicResource.dimen(JZSDK.getInstance().getContext(), "fastscroll_default_thickness");
            fastscroll_margin = DynamicResource.dimen(JZSDK.getInstance().getContext(), "fastscroll_margin");
            fastscroll_minimum_range = DynamicResource.dimen(JZSDK.getInstance().getContext(), "fastscroll_minimum_range");
            highlight_alpha_material_colored = DynamicResource.dimen(JZSDK.getInstance().getContext(), "highlight_alpha_material_colored");
            highlight_alpha_material_dark = DynamicResource.dimen(JZSDK.getInstance().getContext(), "highlight_alpha_material_dark");
            highlight_alpha_material_light = DynamicResource.dimen(JZSDK.getInstance().getContext(), "highlight_alpha_material_light");
            hint_alpha_material_dark = DynamicResource.dimen(JZSDK.getInstance().getContext(), "hint_alpha_material_dark");
            hint_alpha_material_light = DynamicResource.dimen(JZSDK.getInstance().getContext(), "hint_alpha_material_light");
            hint_pressed_alpha_material_dark = DynamicResource.dimen(JZSDK.getInstance().getContext(), "hint_pressed_alpha_material_dark");
            hint_pressed_alpha_material_light = DynamicResource.dimen(JZSDK.getInstance().getContext(), "hint_pressed_alpha_material_light");
            item_touch_helper_max_drag_scroll_per_frame = DynamicResource.dimen(JZSDK.getInstance().getContext(), "item_touch_helper_max_drag_scroll_per_frame");
            item_touch_helper_swipe_escape_max_velocity = DynamicResource.dimen(JZSDK.getInstance().getContext(), "item_touch_helper_swipe_escape_max_velocity");
            item_touch_helper_swipe_escape_velocity = DynamicResource.dimen(JZSDK.getInstance().getContext(), "item_touch_helper_swipe_escape_velocity");
            notification_action_icon_size = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_action_icon_size");
            notification_action_text_size = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_action_text_size");
            notification_big_circle_margin = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_big_circle_margin");
            notification_content_margin_start = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_content_margin_start");
            notification_large_icon_height = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_large_icon_height");
            notification_large_icon_width = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_large_icon_width");
            notification_main_column_padding_top = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_main_column_padding_top");
            notification_media_narrow_margin = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_media_narrow_margin");
            notification_right_icon_size = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_right_icon_size");
            notification_right_side_padding_top = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_right_side_padding_top");
            notification_small_icon_background_padding = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_small_icon_background_padding");
            notification_small_icon_size_as_large = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_small_icon_size_as_large");
            notification_subtext_size = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_subtext_size");
            notification_top_pad = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_top_pad");
            notification_top_pad_large_text = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_top_pad_large_text");
            tooltip_corner_radius = DynamicResource.dimen(JZSDK.getInstance().getContext(), "tooltip_corner_radius");
            tooltip_horizontal_padding = DynamicResource.dimen(JZSDK.getInstance().getContext(), "tooltip_horizontal_padding");
            tooltip_margin = DynamicResource.dimen(JZSDK.getInstance().getContext(), "tooltip_margin");
            tooltip_precise_anchor_extra_offset = DynamicResource.dimen(JZSDK.getInstance().getContext(), "tooltip_precise_anchor_extra_offset");
            tooltip_precise_anchor_threshold = DynamicResource.dimen(JZSDK.getInstance().getContext(), "tooltip_precise_anchor_threshold");
            tooltip_vertical_padding = DynamicResource.dimen(JZSDK.getInstance().getContext(), "tooltip_vertical_padding");
            tooltip_y_offset_non_touch = DynamicResource.dimen(JZSDK.getInstance().getContext(), "tooltip_y_offset_non_touch");
            tooltip_y_offset_touch = DynamicResource.dimen(JZSDK.getInstance().getContext(), "tooltip_y_offset_touch");
        }
    }

    public static final class integer {
        public static final int abc_config_activityDefaultDur;
        public static final int abc_config_activityShortDur;
        public static final int cancel_button_image_alpha;
        public static final int config_tooltipAnimTime;
        public static final int status_bar_notification_info_maxnum;

        public integer() {
        }

        static {
            abc_config_activityDefaultDur = DynamicResource.integer(JZSDK.getInstance().getContext(), "abc_config_activityDefaultDur");
            abc_config_activityShortDur = DynamicResource.integer(JZSDK.getInstance().getContext(), "abc_config_activityShortDur");
            cancel_button_image_alpha = DynamicResource.integer(JZSDK.getInstance().getContext(), "cancel_button_image_alpha");
            config_tooltipAnimTime = DynamicResource.integer(JZSDK.getInstance().getContext(), "config_tooltipAnimTime");
            status_bar_notification_info_maxnum = DynamicResource.integer(JZSDK.getInstance().getContext(), "status_bar_notification_info_maxnum");
        }
    }

    public static final class interpolator {
        public static final int btn_checkbox_checked_mtrl_animation_interpolator_0;
        public static final int btn_checkbox_checked_mtrl_animation_interpolator_1;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1;
        public static final int btn_radio_to_off_mtrl_animation_interpolator_0;
        public static final int btn_radio_to_on_mtrl_animation_interpolator_0;
        public static final int fast_out_slow_in;

        public interpolator() {
        }

        static {
            btn_checkbox_checked_mtrl_animation_interpolator_0 = DynamicResource.interpolator(JZSDK.getInstance().getContext(), "btn_checkbox_checked_mtrl_animation_interpolator_0");
            btn_checkbox_checked_mtrl_animation_interpolator_1 = DynamicResource.interpolator(JZSDK.getInstance().getContext(), "btn_checkbox_checked_mtrl_animation_interpolator_1");
            btn_checkbox_unchecked_mtrl_animation_interpolator_0 = DynamicResource.interpolator(JZSDK.getInstance().getContext(), "btn_checkbox_unchecked_mtrl_animation_interpolator_0");
            btn_checkbox_unchecked_mtrl_animation_interpolator_1 = DynamicResource.interpolator(JZSDK.getInstance().getContext(), "btn_checkbox_unchecked_mtrl_animation_interpolator_1");
            btn_radio_to_off_mtrl_animation_interpolator_0 = DynamicResource.interpolator(JZSDK.getInstance().getContext(), "btn_radio_to_off_mtrl_animation_interpolator_0");
            btn_radio_to_on_mtrl_animation_interpolator_0 = DynamicResource.interpolator(JZSDK.getInstance().getContext(), "btn_radio_to_on_mtrl_animation_interpolator_0");
            fast_out_slow_in = DynamicResource.interpolator(JZSDK.getInstance().getContext(), "fast_out_slow_in");
        }
    }

    public static final class attr {
        public static final int ClearBorderRadius = 2130837504;
        public static final int ClearBorderStyle = 2130837505;
        public static final int ClearBorderWidth = 2130837506;
        public static final int ClearBtnWidth = 2130837507;
        public static final int ClearIcon = 2130837508;
        public static final int ClearStyleColor = 2130837509;
        public static final int PasswordBorderRadius = 2130837510;
        public static final int PasswordBorderStyle = 2130837511;
        public static final int PasswordBorderWidth = 2130837512;
        public static final int PasswordBtnSpacing = 2130837513;
        public static final int PasswordBtnWidth = 2130837514;
        public static final int PasswordInvisibleIcon = 2130837515;
        public static final int PasswordStyleColor = 2130837516;
        public static final int PasswordVisibleIcon = 2130837517;

        private attr() {
        }
    }

    public static final class color {
        public static final int black_font = 2130903040;
        public static final int gray = 2130903041;
        public static final int gray_font = 2130903042;
        public static final int gray_line = 2130903043;
        public static final int login_background = 2130903044;
        public static final int login_font = 2130903045;
        public static final int pay_amount_background = 2130903046;
        public static final int pay_amount_background1 = 2130903047;
        public static final int pay_font_black = 2130903048;
        public static final int pay_font_gray = 2130903049;
        public static final int pay_font_orange = 2130903050;
        public static final int pay_qr_code_red = 2130903051;
        public static final int red = 2130903052;
        public static final int shallow_gray = 2130903053;
        public static final int verification_code_button = 2130903054;
        public static final int verification_code_button_font = 2130903055;
        public static final int white = 2130903056;

        private color() {
        }
    }

    public static final class drawable {
        public static final int black_333333_radius10 = 2130968576;
        public static final int blue_42bcf6_radius15 = 2130968577;
        public static final int gray_a9a9a9_radius15 = 2130968578;
        public static final int pay_amount_background = 2130968579;
        public static final int pay_font_orange = 2130968580;
        public static final int radio_style = 2130968581;
        public static final int white_ffffff_radius20 = 2130968582;
        public static final int yy_round_dialog_ani = 2130968583;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_determine = 2131034112;
        public static final int btn_exit_cancel = 2131034113;
        public static final int btn_exit_confirm = 2131034114;
        public static final int btn_heartbeat_event_quit_game = 2131034115;
        public static final int btn_heartbeat_event_real_name = 2131034116;
        public static final int btn_login = 2131034117;
        public static final int btn_mandatory_real_name_determine = 2131034118;
        public static final int btn_modify_information_determine = 2131034119;
        public static final int btn_modify_information_sms_code = 2131034120;
        public static final int btn_phone_login_sms_code = 2131034121;
        public static final int btn_registered = 2131034122;
        public static final int btn_registered_verification_code = 2131034123;
        public static final int btn_try_the_game = 2131034124;
        public static final int btn_update_download = 2131034125;
        public static final int edit_login_code_input_box = 2131034126;
        public static final int edit_mandatory_real_name = 2131034127;
        public static final int edit_mandatory_real_name_identification_number = 2131034128;
        public static final int edit_modify_information_identification_number = 2131034129;
        public static final int edit_modify_information_name = 2131034130;
        public static final int edit_modify_information_password = 2131034131;
        public static final int edit_modify_information_password1 = 2131034132;
        public static final int edit_modify_information_phone = 2131034133;
        public static final int edit_modify_information_sms_code = 2131034134;
        public static final int edit_new_password = 2131034135;
        public static final int edit_password = 2131034136;
        public static final int edit_password_registered = 2131034137;
        public static final int edit_phone_login = 2131034138;
        public static final int edit_phone_number = 2131034139;
        public static final int edit_user_name = 2131034140;
        public static final int edit_user_name_registered = 2131034141;
        public static final int edit_verification_code_input_box = 2131034142;
        public static final int iv_game = 2131034143;
        public static final int iv_item_optional_account_delete_view = 2131034144;
        public static final int iv_mandatory_real_name_return = 2131034145;
        public static final int iv_modify_information_return = 2131034146;
        public static final int iv_pay_details_icon = 2131034147;
        public static final int iv_pay_return = 2131034148;
        public static final int iv_phone_icon = 2131034149;
        public static final int iv_popup_close = 2131034150;
        public static final int iv_return = 2131034151;
        public static final int iv_return1 = 2131034152;
        public static final int iv_return2 = 2131034153;
        public static final int iv_sw_icon = 2131034154;
        public static final int iv_wx_icon = 2131034155;
        public static final int iv_yy_qr_code = 2131034156;
        public static final int iv_yy_qr_return = 2131034157;
        public static final int iv_yy_red_envelope = 2131034158;
        public static final int iv_yy_red_envelope_return = 2131034159;
        public static final int lin_float_view_layout = 2131034160;
        public static final int lin_float_window_detailed_background = 2131034161;
        public static final int lin_modify_information_bind_phone_layout = 2131034162;
        public static final int lin_modify_information_change_password_layout = 2131034163;
        public static final int lin_modify_information_verified_layout = 2131034164;
        public static final int lin_pay_detail_immediately = 2131034165;
        public static final int lin_pay_details_layout = 2131034166;
        public static final int lin_phone_login_box = 2131034167;
        public static final int lin_reset_password = 2131034168;
        public static final int lin_user_agreement = 2131034169;
        public static final int lin_user_login_box = 2131034170;
        public static final int lin_user_name_registered = 2131034171;
        public static final int lin_visitor_login = 2131034172;
        public static final int progressBar1 = 2131034173;
        public static final int rbtn_login_privacy_optional_box = 2131034174;
        public static final int rbtn_pay_details_icon_optional_box = 2131034175;
        public static final int rl_customer_service_background = 2131034176;
        public static final int rl_floating_window_background = 2131034177;
        public static final int rl_floating_window_detailed_item = 2131034178;
        public static final int rl_heartbeat_event_quit_game_layout = 2131034179;
        public static final int rl_heartbeat_event_real_name_layout = 2131034180;
        public static final int rl_item_optional_account_layout = 2131034181;
        public static final int rv_floating_window_detailed = 2131034182;
        public static final int rv_optional_account = 2131034183;
        public static final int rv_pay_details_list = 2131034184;
        public static final int tipTextView = 2131034185;
        public static final int tv_automatic_user_name = 2131034186;
        public static final int tv_countdown = 2131034187;
        public static final int tv_exit_message = 2131034188;
        public static final int tv_floating_user_id = 2131034189;
        public static final int tv_floating_window_detailed_item_user_name1 = 2131034190;
        public static final int tv_floating_window_detailed_item_user_name2 = 2131034191;
        public static final int tv_forget_password = 2131034192;
        public static final int tv_heartbeat_event_message = 2131034193;
        public static final int tv_item_optional_account_user_name = 2131034194;
        public static final int tv_login_privacy_policy = 2131034195;
        public static final int tv_login_user_agreement = 2131034196;
        public static final int tv_mandatory_real_name_header = 2131034197;
        public static final int tv_modify_information_header = 2131034198;
        public static final int tv_pay_details_amount = 2131034199;
        public static final int tv_pay_details_discount_amount = 2131034200;
        public static final int tv_pay_details_goods_name = 2131034201;
        public static final int tv_pay_details_icon_name = 2131034202;
        public static final int tv_pay_discount = 2131034203;
        public static final int tv_pay_method = 2131034204;
        public static final int tv_privacy_policy = 2131034205;
        public static final int tv_progress = 2131034206;
        public static final int tv_screenshot_account = 2131034207;
        public static final int tv_screenshot_message = 2131034208;
        public static final int tv_screenshot_password = 2131034209;
        public static final int tv_screenshot_show_account = 2131034210;
        public static final int tv_screenshot_show_password = 2131034211;
        public static final int tv_sign_up_now = 2131034212;
        public static final int tv_switch_account = 2131034213;
        public static final int tv_title = 2131034214;
        public static final int tv_update_message = 2131034215;
        public static final int tv_user_agreement = 2131034216;
        public static final int tv_user_agreement_title = 2131034217;
        public static final int tv_yy_qr_time = 2131034218;
        public static final int wv_customer_service_page = 2131034219;
        public static final int wv_pay = 2131034220;
        public static final int wv_popup_view = 2131034221;
        public static final int wv_user_agreement = 2131034222;

        private id() {
        }
    }

    public static final class layout {
        public static final int automatic_login_layout = 2131099648;
        public static final int float_view_layout = 2131099649;
        public static final int floating_window_detailed_customer_service_landscape_layout = 2131099650;
        public static final int floating_window_detailed_customer_service_portrait_layout = 2131099651;
        public static final int floating_window_detailed_landscape_layout = 2131099652;
        public static final int floating_window_detailed_portrait_layout = 2131099653;
        public static final int heartbeat_event_enforcement_layout = 2131099654;
        public static final int item_floating_window_detailed_layout = 2131099655;
        public static final int item_optional_account_layout = 2131099656;
        public static final int item_pay_details_layout = 2131099657;
        public static final int login_landscape_layout = 2131099658;
        public static final int login_portrait_layout = 2131099659;
        public static final int mandatory_rea_name_layout = 2131099660;
        public static final int modify_information_layout = 2131099661;
        public static final int notify_download = 2131099662;
        public static final int optional_account_layout = 2131099663;
        public static final int pay_details_landscape_layout = 2131099664;
        public static final int pay_details_portrait_layout = 2131099665;
        public static final int pay_layout = 2131099666;
        public static final int round_dialog_layout = 2131099667;
        public static final int screenshot_layout = 2131099668;
        public static final int screenshot_show_layout = 2131099669;
        public static final int yy_exit_layout = 2131099670;
        public static final int yy_popup_layout = 2131099671;
        public static final int yy_qr_code_layout = 2131099672;
        public static final int yy_red_envelope_layout = 2131099673;
        public static final int yy_update_download_layout = 2131099674;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int automatic_login_background = 2131165184;
        public static final int clear_all = 2131165185;
        public static final int floating_window_avatar_icon = 2131165186;
        public static final int floating_window_background = 2131165187;
        public static final int invisible = 2131165188;
        public static final int iv_sw_icon = 2131165189;
        public static final int login_button_background = 2131165190;
        public static final int pay_radio_button1 = 2131165191;
        public static final int pay_radio_button2 = 2131165192;
        public static final int phone = 2131165193;
        public static final int visible = 2131165194;
        public static final int visitor_login = 2131165195;
        public static final int yy_down_arrow = 2131165196;
        public static final int yy_down_bottom = 2131165197;
        public static final int yy_login_icon = 2131165198;
        public static final int yy_pay_button_background = 2131165199;
        public static final int yy_popup_close = 2131165200;
        public static final int yy_red_envelope = 2131165201;
        public static final int yy_red_envelope_float = 2131165202;
        public static final int yy_red_envelope_return = 2131165203;
        public static final int yy_return = 2131165204;
        public static final int yy_right_arrow = 2131165205;
        public static final int yy_round_dialog = 2131165206;
        public static final int yy_try_the_game = 2131165207;
        public static final int yy_user_login_icon = 2131165208;
        public static final int yy_weixin_icon = 2131165209;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int and = 2131230720;
        public static final int authenticate_now = 2131230721;
        public static final int change_password = 2131230722;
        public static final int cipher_text = 2131230723;
        public static final int determine = 2131230724;
        public static final int forget_password = 2131230725;
        public static final int identification_number = 2131230726;
        public static final int login = 2131230727;
        public static final int name = 2131230728;
        public static final int new_password = 2131230729;
        public static final int other_login = 2131230730;
        public static final int password = 2131230731;
        public static final int password1 = 2131230732;
        public static final int password_registered = 2131230733;
        public static final int pay = 2131230734;
        public static final int pay_immediately = 2131230735;
        public static final int phone_number = 2131230736;
        public static final int phone_number1 = 2131230737;
        public static final int privacy_policy = 2131230738;
        public static final int quit = 2131230739;
        public static final int quit_game = 2131230740;
        public static final int quit_game_cancel = 2131230741;
        public static final int quit_game_confirm = 2131230742;
        public static final int quit_game_message = 2131230743;
        public static final int real_name = 2131230744;
        public static final int recharge_record = 2131230745;
        public static final int registered = 2131230746;
        public static final int registration_success = 2131230747;
        public static final int reset_password = 2131230748;
        public static final int screenshot = 2131230749;
        public static final int select_payment_method = 2131230750;
        public static final int sign_up_now = 2131230751;
        public static final int sign_up_to_agree = 2131230752;
        public static final int switch_account = 2131230753;
        public static final int user_agreement = 2131230754;
        public static final int user_agreement1 = 2131230755;
        public static final int user_name = 2131230756;
        public static final int user_name_registered = 2131230757;
        public static final int user_name_registered1 = 2131230758;
        public static final int verification_code_button = 2131230759;
        public static final int verification_code_input_box = 2131230760;
        public static final int verified = 2131230761;
        public static final int visitor_login = 2131230762;
        public static final int brabevel_try_the_game = 2131230763;
        public static final int yy_download = 2131230764;
        public static final int yy_qr_message1 = 2131230765;
        public static final int yy_qr_message2 = 2131230766;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseDialog = 2131296256;
        public static final int CustomRadioTheme = 2131296257;
        public static final int common_dialog = 2131296258;
        public static final int loading_dialog = 2131296259;
        public static final int transparent_activity = 2131296260;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ClearButtonEditText_ClearBorderRadius = 0;
        public static final int ClearButtonEditText_ClearBorderStyle = 1;
        public static final int ClearButtonEditText_ClearBorderWidth = 2;
        public static final int ClearButtonEditText_ClearBtnWidth = 3;
        public static final int ClearButtonEditText_ClearIcon = 4;
        public static final int ClearButtonEditText_ClearStyleColor = 5;
        public static final int PasswordEditText_PasswordBorderRadius = 0;
        public static final int PasswordEditText_PasswordBorderStyle = 1;
        public static final int PasswordEditText_PasswordBorderWidth = 2;
        public static final int PasswordEditText_PasswordBtnSpacing = 3;
        public static final int PasswordEditText_PasswordBtnWidth = 4;
        public static final int PasswordEditText_PasswordInvisibleIcon = 5;
        public static final int PasswordEditText_PasswordStyleColor = 6;
        public static final int PasswordEditText_PasswordVisibleIcon = 7;
        public static final int[] ClearButtonEditText = new int[]{2130837504, 2130837505, 2130837506, 2130837507, 2130837508, 2130837509};
        public static final int[] PasswordEditText = new int[]{2130837510, 2130837511, 2130837512, 2130837513, 2130837514, 2130837515, 2130837516, 2130837517};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2131427328;

        private xml() {
        }
    }
}
