/*
 * An empty public class with no fields or methods.
 */
package com.mt.marryyou.module.mine;

public class MinePlaceholder
{
}
