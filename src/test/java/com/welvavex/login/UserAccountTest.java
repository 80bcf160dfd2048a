/*
 * Checks the stored account list: each add puts the name first, and re-adding an existing name
 * moves it to the front with its new uid and login type. Once a fifth distinct name arrives, the
 * oldest is dropped, so four remain.
 */
package com.welvavex.login;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

	@Test
	public void remembersUpToFourAccountsNewestFirst() {
		UserAccount.addAccount("tommy", "1", "s1", "0");
		UserAccount.addAccount("tom", "2", "s2", "1");
		assertArrayEquals(new String[] {"tom", "tommy"}, UserAccount.getUsername());

		UserAccount.addAccount("tommy", "3", "s3", "2");
		assertArrayEquals(new String[] {"tommy", "tom"}, UserAccount.getUsername());
		assertArrayEquals(new String[] {"3", "2"}, UserAccount.getUid());
		assertArrayEquals(new String[] {"2", "1"}, UserAccount.getLoginType());

		UserAccount.addAccount("ann", "4", "s4", "0");
		UserAccount.addAccount("bob", "5", "s5", "0");
		UserAccount.addAccount("eve", "6", "s6", "0");
		assertArrayEquals(new String[] {"eve", "bob", "ann", "tommy"}, UserAccount.getUsername());

		// Index 1 is the second newest, bob here, and the signUp values shift together with the
		// names.
		UserAccount.deleteUserName(1);
		assertArrayEquals(new String[] {"eve", "ann", "tommy"}, UserAccount.getUsername());
		assertArrayEquals(new String[] {"s6", "s4", "s3"}, UserAccount.getSignUp());
	}
}
