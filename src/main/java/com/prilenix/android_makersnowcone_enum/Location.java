package com.prilenix.android_makersnowcone_enum;

/**
 * Ladle state in Step3: TOY is empty and may scoop, BUTTOM is loaded and may fill the cup, CENTER
 * takes nothing more.
 */
public enum Location {
	CENTER, TOY, BUTTOM
}
