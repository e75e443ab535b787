package com.google.gson.jpush.b;

/**
 * Stand-in for the push client's bundled copy of Gson: the JSON reader's state that
 * com.google.gson.jpush.b.b reads and sets (the peeked token i, which this peek answers as it
 * stands, and the position that its error message gives).
 */
public class a_2 {
	public int i;
	int line = 1;
	int column = 1;
	String path = "$";

	static int access$1800(a_2 reader) {
		return reader.i;
	}

	static int access$1900(a_2 reader) {
		return reader.line;
	}

	public String f() {
		return String.valueOf(i);
	}

	public int u() {
		return column;
	}

	public String q() {
		return path;
	}
}
