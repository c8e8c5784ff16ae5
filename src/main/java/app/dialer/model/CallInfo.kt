/*
 * Carries the caller details for one call as a Serializable value, with connectTime and
 * disconnectReason still mutable after construction. Equality and hashing cover all six
 * properties. Changing either mutable field therefore changes the hash of an instance already
 * placed in a hash-based collection.
 */
package app.dialer.model

import java.io.Serializable

class CallInfo(val name: String = "", val thumb: String = "", val number: String = "", val simIndex: Int? = null) :
	Serializable {
	var connectTime: Long = 0
	var disconnectReason = ""

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CallInfo) return false
		return name == other.name &&
			thumb == other.thumb &&
			number == other.number &&
			simIndex == other.simIndex &&
			connectTime == other.connectTime &&
			disconnectReason == other.disconnectReason
	}

	/**
	 * A null simIndex contributes 0, matching equals, where two null indexes count as equal.
	 */
	override fun hashCode(): Int {
		var result = name.hashCode()
		result = result * 31 + thumb.hashCode()
		result = result * 31 + number.hashCode()
		result = result * 31 + (simIndex?.hashCode() ?: 0)
		result = result * 31 + connectTime.hashCode()
		result = result * 31 + disconnectReason.hashCode()
		return result
	}

	override fun toString(): String {
		return "CallInfo(name=$name, thumb=$thumb, number=$number, simIndex=$simIndex, " +
			"connectTime=$connectTime, disconnectReason=$disconnectReason)"
	}
}
