/*
 * Groups three parts of a refund's fare (base, total and taxes), each a RefundFare. Nothing here
 * computes or checks how they relate, and toString relies on RefundFare's own toString for each
 * part, printing null for any part not yet set.
 */
package aero.developer.itravel.foo.objects.reservation.cancelbooking;

public class RefundFareDetails {
	private RefundFare baseFare;
	private RefundFare totalFare;
	private RefundFare totalTaxes;
	
	public RefundFare getBaseFare() {
		return baseFare;
	}

	public RefundFare getTotalFare() {
		return totalFare;
	}

	public RefundFare getTotalTaxes() {
		return totalTaxes;
	}

	public void setBaseFare(RefundFare baseFare) {
		this.baseFare = baseFare;
	}

	public void setTotalFare(RefundFare totalFare) {
		this.totalFare = totalFare;
	}

	public void setTotalTaxes(RefundFare totalTaxes) {
		this.totalTaxes = totalTaxes;
	}

	@Override
    public String toString() {
        return "RefundFareDetails{" +
                "baseFare=" + baseFare +
                ", totalFare=" + totalFare +
                ", totalTaxes=" + totalTaxes +
                '}';
    }
}
