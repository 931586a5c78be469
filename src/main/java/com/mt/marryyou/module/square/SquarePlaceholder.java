package com.mt.marryyou.module.square;

/**
 * 占位的类
 */
public class SquarePlaceholder {

}
