package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the push service client's alias callback: responseCode 0 means the alias and tags
 * were set.
 */
public interface TagAliasCallback {
	void gotResult(int responseCode, String alias, Set<String> tags);
}
