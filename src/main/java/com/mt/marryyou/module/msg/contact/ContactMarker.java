/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.mt.marryyou.module.msg.contact;

class ContactMarker {



}
