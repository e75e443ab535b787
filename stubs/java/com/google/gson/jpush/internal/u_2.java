package com.google.gson.jpush.internal;

import com.google.gson.jpush.b.a_2;

/**
 * Stand-in for the push client's bundled copy of Gson: the hook that lets a reader take the next
 * name as a value, which com.google.gson.jpush.b.b implements.
 */
public abstract class u_2 {
	public abstract void a(a_2 reader);
}
