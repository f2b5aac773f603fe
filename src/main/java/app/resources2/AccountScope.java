/*
 * Pairs an account with a set of scope strings.
 */
package app.resources2;

import java.util.Set;

import android.accounts.Account;

public class AccountScope {
    public final Account account;
    public final Set<String> scopes;

    /**
     * Only the first set is stored; set2 is accepted but not kept.
     */
    public AccountScope(Account account, Set<String> set, Set<String> set2) {
        this.account = account;
        this.scopes = set;
    }

    public Account getAccount() {
        return this.account;
    }

    public Set<String> getScopes() {
        return this.scopes;
    }
}
