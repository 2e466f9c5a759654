// Stand-in for the maker's account (passport) SDK: base of a host's VerifyService.
package com.ss.android.account.verify;

public abstract class AbstractVerifyService implements VerifyService {
}
