/**
 * Holds one class-wide int, level, which starts at zero as Java's default.
 */
class GuardState {
	static int level;
}
