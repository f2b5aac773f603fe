package payment;

/** Stand-in for the card payment SDKs' entry point: it hands out the one payment host. */
public class PaymentProvider {
    private static final PaymentSdk SDK = new PaymentSdk();

    public static PaymentSdk getSdk() {
        return SDK;
    }
}
