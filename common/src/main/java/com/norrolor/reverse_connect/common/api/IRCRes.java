package com.norrolor.reverse_connect.common.api;

/**
 * Marker interface for resource classes.
 */
public interface IRCRes {

}
