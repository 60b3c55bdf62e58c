package com.mellavio.renrenjiang.ui.screenrecord;

public class ScreenFloatingWindow {
}
