/*
 * Response body parsed by fastjson: the "items" object becomes a HelloSetup that holds the
 * greeting list and an int switch. HelloSetup is Serializable, so the whole setup can go into an
 * Intent.
 */
package com.mt.marryyou.module.msg.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.msg.bean.Hello;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of /user/custom_greetings: the greetings (id 0 is the user's own) and the greeting
 * switch (0 off), the same names /user/edit_greetings takes.
 */
public class SetupHelloResponse extends BaseResponse {
    @JSONField(name = "items")
    private HelloSetup hello;

    public HelloSetup getHello() {
        return hello;
    }

    public void setHello(HelloSetup hello) {
        this.hello = hello;
    }

    /**
     * Static nested, so fastjson can build it without an enclosing SetupHelloResponse instance.
     */
    public static class HelloSetup implements Serializable {
        private List<Hello> greetings;
        /**
         * "switch" is a Java keyword and can't be a field name, so the JSON key is mapped onto
         * helloSwitch.
         */
        @JSONField(name = "switch")
        private int helloSwitch;

        public List<Hello> getGreetings() {
            return greetings;
        }

        public void setGreetings(List<Hello> greetings) {
            this.greetings = greetings;
        }

        public int getHelloSwitch() {
            return helloSwitch;
        }

        public void setHelloSwitch(int helloSwitch) {
            this.helloSwitch = helloSwitch;
        }
    }
}
