// Stand-in for kotlinx.coroutines' RESUME_TOKEN (internal): the token a queue node returns when it
// can be resumed.
package coroutines;

import internal.Token;

public final class ResumeTokens {

    public static final Token TOKEN = new Token("RESUME_TOKEN");

    private ResumeTokens() {
    }
}
