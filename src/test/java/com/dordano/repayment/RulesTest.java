/*
 * Plain checks of the input and money helpers: ID card validation, exact decimal addition and
 * subtraction, phone prefixes and card masking, and URL building with encoded parameters. It runs
 * under Robolectric on its own, without the app test base or its server.
 */
package com.dordano.repayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dordano.repayment.api.ApiClient;
import com.dordano.repayment.util.IdCardValidator;
import com.dordano.repayment.util.MoneyUtil;
import com.dordano.repayment.util.PhoneUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void idCardsNeedTheirCheckCharacterAndARealBirthDate() {
		// An 18-character card passes only with a matching check character, in either case, and a
		// birth date that exists and is not in the future; 15 characters are accepted, 17 are not.
		assertTrue(IdCardValidator.isValid("51010719790918457X"));
		assertTrue(IdCardValidator.isValid("51010719790918457x"));
		assertFalse(IdCardValidator.isValid("510107197909184571"));
		assertFalse(IdCardValidator.isValid("11010119880230123X")); // 30 February
		assertFalse(IdCardValidator.isValid("110101209901011239")); // not born yet
		assertTrue(IdCardValidator.isValid("110101880312123"));
		assertFalse(IdCardValidator.isValid("110101881312123"));
		assertFalse(IdCardValidator.isValid("11010119880312123"));
	}

	@Test
	public void amountsAddUpExactly() {
		// The delta 0 demands exact equality, which plain double arithmetic misses: 0.1 + 0.2
		// gives 0.30000000000000004.
		assertEquals(0.3, MoneyUtil.add(0.1, 0.2), 0);
		assertEquals(0.2, MoneyUtil.subtract(0.3, 0.1), 0);
	}

	@Test
	public void phonesFollowTheMobilePrefixes() {
		assertTrue(PhoneUtils.isValidPhone("14512340001"));
		assertFalse(PhoneUtils.isValidPhone("15412340001"));
		assertFalse(PhoneUtils.isValidPhone("1381234000"));
		// maskPhone keeps the first six and last four characters and stars the rest: nine stars
		// for this 19-character number.
		assertEquals("622202*********3441", PhoneUtils.maskPhone("6222020200112233441"));
	}

	@Test
	public void parametersGoUrlEncoded() {
		// The space becomes %20 rather than +, and + and / are percent-encoded as well.
		assertEquals("http://h/p?a=x%20y%2B%2F", ApiClient.buildUrl("http://h/p", Collections.singletonMap("a", "x y+/")));
	}
}
