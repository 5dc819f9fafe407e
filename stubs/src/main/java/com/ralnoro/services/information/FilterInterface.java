package com.ralnoro.services.information;

/**
 * Stand-in for the platform's FilterInterface: a search filter given to the
 * information service; the stand-in service reads it as a {@link Filter}.
 */
public interface FilterInterface {
}
