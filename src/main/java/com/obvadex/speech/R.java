package com.obvadex.speech;

public final class R {
  public static final class attr {
    public static final int duration = 0x7f030123;
    public static final int lineColor = 0x7f03029e;
    public static final int lineSpace = 0x7f0302a0;
    public static final int lineType = 0x7f0302a2;
    public static final int lineWidth = 0x7f0302a3;
    public static final int waveMode = 0x7f03041d;
    private attr() {}
  }

  public static final class drawable {
    public static final int chat_dialog_speech_to_text_bottom = 0x7f070083;
    public static final int chat_shape_speech = 0x7f0700a7;
    public static final int chat_shape_speech_triangle_down = 0x7f0700a8;
    public static final int chat_speech_edit_cursor = 0x7f0700ab;
    private drawable() {}
  }

  public static final class id {
    public static final int bar_chart = 0x7f080068;
    public static final int et_speech_text = 0x7f08015f;
    public static final int fl_bottom = 0x7f08016b;
    public static final int fl_content_voice_wave = 0x7f08016e;
    public static final int fl_init_voice_wave = 0x7f080170;
    public static final int iv_speech = 0x7f0801e0;
    public static final int left_right = 0x7f0805f3;
    public static final int line_graph = 0x7f0805f7;
    public static final int nv_speech_content = 0x7f080658;
    public static final int rl_content = 0x7f08068f;
    public static final int rl_init = 0x7f080690;
    public static final int tv_cancel = 0x7f080779;
    public static final int tv_sure = 0x7f08079b;
    public static final int tv_update_hint = 0x7f0807a4;
    public static final int view_triangle_down = 0x7f0807c3;
    public static final int vw_init = 0x7f0807c7;
    public static final int vw_voice = 0x7f0807c8;
    public static final int up_down = 0x7f0807b2;
    private id() {}
  }

  public static final class layout {
    public static final int dialog_speech_to_text = 0x7f0b005a;
    private layout() {}
  }

  public static final class mipmap {
    public static final int chat_icon_speech_cancel = 0x7f0d000c;
    public static final int chat_icon_speech_sure = 0x7f0d000d;
    private mipmap() {}
  }

  public static final class string {
    public static final int chat_speech_cancel = 0x7f100035;
    public static final int chat_str_speech_text_exit_hint = 0x7f100036;
    private string() {}
  }

  public static final class style {
    public static final int CommTransNoAnimationStyle = 0x7f1100ee;
    public static final int common_transparent_style = 0x7f1102f9;
    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a VoiceWaveView.
     */
    public static final int[] VoiceWaveView = {
            0x010100af, 0x7f030123, 0x7f03029e, 0x7f0302a0,
            0x7f0302a2, 0x7f0302a3, 0x7f03041d
    };
    public static final int VoiceWaveView_android_gravity = 0;
    public static final int VoiceWaveView_duration = 1;
    public static final int VoiceWaveView_lineColor = 2;
    public static final int VoiceWaveView_lineSpace = 3;
    public static final int VoiceWaveView_lineType = 4;
    public static final int VoiceWaveView_lineWidth = 5;
    public static final int VoiceWaveView_waveMode = 6;
    private styleable() {}
  }

  public static final class xml {
    public static final int file_paths = 0x7f130007;
    private xml() {}
  }
}
