/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.mt.marryyou.common.dao;

class DaoPlaceholder {
}
