package com.badlogic.gdx.utils;

/** Stand-in for the engine's scaling mode. */
public enum ac {
	g
}
