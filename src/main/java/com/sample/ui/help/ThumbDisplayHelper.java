package com.sample.ui.help;

public class ThumbDisplayHelper extends ImageLoadHelper {
}
