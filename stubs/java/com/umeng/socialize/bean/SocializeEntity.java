// Stand-in for Umeng's SocializeEntity (com.umeng.socialize.bean, not served): the share session of
// one share service, handed back to the share listener. The app reads nothing from it.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
