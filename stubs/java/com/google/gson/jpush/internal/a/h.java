package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.b.a_2;

/**
 * Stand-in for the push client's bundled copy of Gson: the reader over a parsed tree, which takes
 * the next name as a value by itself.
 */
public class h extends a_2 {
	public void o() {
		i = 0;
	}
}
