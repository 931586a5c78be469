/*
 * An empty package-private class with no members.
 */
package com.mt.marryyou.module.register.db;

class PlaceholderDao {

}
