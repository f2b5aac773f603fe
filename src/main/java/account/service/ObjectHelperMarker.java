package account.service;

/**
 * Marker argument of ObjectHelper.ToStringHelper's second constructor; it carries nothing.
 */
final class ObjectHelperMarker {
}
