package com.dradezo.blackcard.functions.utils;

/**
 * Empty class with no members; nothing in these files refers to it.
 */
class EmptyHolder {
}
