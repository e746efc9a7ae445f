/*
 * Numeric input field that puts a card icon in the right-hand drawable slot and attaches a
 * CardNumberWatcher with itself as host. It keeps a CardDataSource as its listener and loads the
 * card types from it. Two static checks remove spaces and compare the first ten digits against a
 * table of inclusive ranges. isValidCardNumber uses CardTypeRange and also requires
 * CardValidator.isValid, while matchesPrefixRange uses CardNumberRange alone.
 */
package aero.developer.itravel.foo.customviews.creditcardcustomview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;

import app.main.core.shared.widgets.card.CardDataSource;
import app.main.core.shared.widgets.card.CardNumberRange;
import app.main.core.shared.widgets.card.CardNumberWatcher;
import app.main.core.shared.widgets.card.CardTypeRange;
import app.main.core.shared.ui.common.util.ResourceUtils;
import app.main.core.shared.ui.passenger.payment.CardDataView;
import app.main.core.shared.ui.passenger.payment.CardValidator;

import com.solvotia.airindia.ui.R;

import f.a.h.j_2;

import java.util.List;

public class CreditCardEditText extends j_2 implements CardNumberWatcher.Host {

	public String cardNumber;
	public Drawable cardIcon;
	public List<CardType2> cardTypes;
	public CreditCardEditText.Listener listener;
	public CardNumberWatcher textWatcher;
	public CardType2 cardType;
	public CardDataView dataView;

	public CreditCardEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		cardIcon = ResourceUtils.getDrawable(R.drawable.credit_card);
		// setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
		// intrinsic size first.
		cardIcon.setBounds(0, 0, cardIcon.getIntrinsicWidth(), cardIcon.getIntrinsicHeight());
		this.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The left, top and bottom drawables are kept, and only the right slot (index 2) is
		// replaced with the card icon.
		this.setCompoundDrawables(this.getCompoundDrawables()[0],
				this.getCompoundDrawables()[1],
				cardIcon,
				this.getCompoundDrawables()[3]);

		if (listener != null){
			cardTypes = ((CardDataSource) listener).getCardTypes();
		}
		textWatcher = new CardNumberWatcher(this, this);
		this.addTextChangedListener(textWatcher);

		// This call stores the CardDataSource and loads cardTypes from it.
		setCreditCardEditTextListener(new CardDataSource());

		// Long-clicks are disabled on this field.
		setLongClickable(false);
	}

	public static boolean isValidCardNumber(String cardNumber){

		if (cardNumber == null) {
			return false;
		}

		// For example, "1234 5678 9012" becomes "123456789012", and its first ten digits
		// "1234567890" are parsed as a long for the range check.
		cardNumber = cardNumber.replace(" ", "");
		if (cardNumber.length() < 10) {
			return false;
		}

		String sequence = cardNumber.substring(0, 10);
		boolean matches = false;

		try {
			// Any non-digit in the first ten characters makes parsing throw, and the catch below
			// turns that into false.
			long seq = Long.parseLong(sequence);
			matches = false;

			// A match with any one range is enough, and the bounds are inclusive.
			for (CardTypeRange range : CardTypeRange.ranges) {
				if (seq >= range.min && seq <= range.max) {
					matches = true;
					break;
				}
			}
			if (!matches || !CardValidator.isValid(cardNumber)){
				return false;
			}
			return true;

		} catch (Exception e) {
			//eat exception, fails validation
		}

		return false;
	}

	/**
	 * This is the same prefix check as isValidCardNumber, but against CardNumberRange and with no
	 * CardValidator step.
	 */
	public static boolean matchesPrefixRange(String cardNumber){

		if (cardNumber == null) {
			return false;
		}

		cardNumber = cardNumber.replace(" ", "");
		if (cardNumber.length() < 10) {
			return false;
		}

		String sequence = cardNumber.substring(0, 10);
		boolean matches = false;

		try {
			long seq = Long.parseLong(sequence);
			matches = false;

			for (CardNumberRange range : CardNumberRange.ranges) {
				if (seq >= range.min && seq <= range.max) {
					matches = true;
					break;
				}
			}
			if (!matches) {
				return false;
			}
			return true;

		} catch (Exception e) {
			//eat exception, fails validation
		}

		return false;
	}

	public void setCreditCardEditTextListener(Listener creditCardEditTextListener) {
		listener = creditCardEditTextListener;
		if (listener != null){
			// The listener must be a CardDataSource, or this cast throws ClassCastException.
			cardTypes = ((CardDataSource) listener).getCardTypes();
		}
	}

	public void setDataView(CardDataView dataView) {
		this.dataView = dataView;
	}

	static public class CardType2 {

		public String name;
		public Drawable icon;
		public String pattern;

		public CardType2(String name, Drawable icon, String pattern) {
			// Only the icon is required; name and pattern may be null.
			if (icon == null){
				throw new IllegalArgumentException();
			}

			this.name = name;
			this.icon = icon;
			this.pattern = pattern;
		}
	}

	public interface Listener {}
}
