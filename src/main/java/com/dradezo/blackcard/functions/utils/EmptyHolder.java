package com.dradezo.blackcard.functions.utils;

/**
 * Empty class with no members; nothing refers to it.
 */
class EmptyHolder {
}
