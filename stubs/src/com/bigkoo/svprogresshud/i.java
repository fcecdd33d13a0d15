/* Stand-in for SVProgressHUD under its obfuscated name i, as the app calls it: the same static API. */
package com.bigkoo.svprogresshud;

public class i extends SVProgressHUD {
}
