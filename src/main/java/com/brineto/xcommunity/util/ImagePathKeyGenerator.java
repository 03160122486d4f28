/*
 * Returns the path unchanged as the key, and null stays null.
 */
package com.brineto.xcommunity.util;

/**
 * The upload takes a readable local file path, so the picked path is used as it is.
 */
public class ImagePathKeyGenerator {

    public static String generateKey(String path) {
        return path;
    }
}
