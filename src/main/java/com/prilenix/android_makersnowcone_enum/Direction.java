package com.prilenix.android_makersnowcone_enum;

/**
 * Lid swipe state in Step1: ZUO waits for the opening (left) swipe, YOU for the closing (right)
 * one, ZHONG takes no more swipes.
 */
public enum Direction {
	ZUO, YOU, ZHONG
}
