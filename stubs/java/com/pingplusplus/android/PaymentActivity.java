// Stand-in for Ping++'s PaymentActivity (com.pingplusplus.android, not served), which the app starts
// as <package>.wxapi.WXPayEntryActivity with a charge in an extra. There is no payment channel
// here, so it answers unpaid: it finishes at once with RESULT_OK and pay_result "fail". Only a
// test's own call to answerNextWith may choose the next answer (such as "success").
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    private static String nextAnswer;

    /** For tests only: the pay_result the next payment answers with. */
    public static synchronized void answerNextWith(String payResult) {
        nextAnswer = payResult;
    }

    private static synchronized String takeAnswer() {
        String answer = nextAnswer;
        nextAnswer = null;
        return answer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String answer = takeAnswer();
        Intent result = new Intent();
        if (answer != null) {
            result.putExtra("pay_result", answer);
        } else {
            result.putExtra("pay_result", "fail");
            result.putExtra("error_msg", "unpaid");
            result.putExtra("extra_msg", "no payment channel");
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
