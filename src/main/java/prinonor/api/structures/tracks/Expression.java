package prinonor.api.structures.tracks;

/**
 * A formula in x as text, such as "(0.001 * x^3) + 0.5". Knows numbers, x, pi, e, + - * / % ^,
 * brackets and the functions sqrt, abs, sin, cos, tan, atan, exp, log, min and max (angles in
 * radians).
 */
public class Expression
{
	private final String text;
	/**
	 * pos and x belong to the evaluation in progress, which is why value is synchronized.
	 */
	private int pos;
	private double x;

	public Expression(String text)
	{
		this.text = text;
	}

	/**
	 * Evaluates the formula. Synchronized: a section's paths are shared by the client and the
	 * integrated server, whose threads both evaluate them.
	 * 
	 * @param x
	 *            The value to use for x.
	 * @return The result.
	 * @throws IllegalArgumentException
	 *             If the text is no valid formula.
	 */
	public synchronized double value(double x)
	{
		this.x = x;
		// Resetting pos lets the same instance be evaluated again.
		pos = 0;
		double d = sum();
		// Anything left after a whole sum, such as "2 3" or "x)", is an error.
		if (peek() != 0)
		{
			throw error();
		}
		return d;
	}

	/** sum = term { (+|-) term } */
	private double sum()
	{
		double d = term();
		for (char c = peek(); c == '+' || c == '-'; c = peek())
		{
			pos++;
			// Operators join left to right: "1 - 2 - 3" is -4.
			d = (c == '+') ? d + term() : d - term();
		}
		return d;
	}

	/** term = unary { (*|/|%) unary } */
	private double term()
	{
		double d = unary();
		for (char c = peek(); c == '*' || c == '/' || c == '%'; c = peek())
		{
			pos++;
			double e = unary();
			// % is the floating remainder and keeps the left sign: -7 % 3 is -1.
			d = (c == '*') ? d * e : (c == '/') ? d / e : d % e;
		}
		return d;
	}

	/** unary = (+|-) unary | atom [ ^ unary ] */
	private double unary()
	{
		char c = peek();
		if (c == '-' || c == '+')
		{
			pos++;
			return (c == '-') ? -unary() : unary();
		}
		double d = atom();
		if (peek() == '^')
		{
			pos++;
			// ^ joins right to left and binds tighter than a leading minus: "2^3^2" is 512 and
			// "-2^2" is -4.
			d = Math.pow(d, unary());
		}
		return d;
	}

	private double atom()
	{
		char c = peek();
		int start = pos;
		if (c == '(')
		{
			pos++;
			double d = sum();
			expect(')');
			return d;
		}
		if (Character.isDigit(c) || c == '.')
		{
			while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
			{
				pos++;
			}
			// An exponent such as "1.5e-3" belongs to the number.
			if (pos + 1 < text.length() && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E')
					&& (Character.isDigit(text.charAt(pos + 1)) || "+-".indexOf(text.charAt(pos + 1)) >= 0))
			{
				// This skips the e and its sign or first digit, so "1.5e-3" reads as 0.0015.
				pos += 2;
				while (pos < text.length() && Character.isDigit(text.charAt(pos)))
				{
					pos++;
				}
			}
			// A malformed number such as "1.2.3" throws NumberFormatException, which is itself an
			// IllegalArgumentException.
			return Double.parseDouble(text.substring(start, pos));
		}
		if (Character.isLetter(c))
		{
			while (pos < text.length() && Character.isLetter(text.charAt(pos)))
			{
				pos++;
			}
			// Names ignore case, so "X", "PI" and "Sin" all work.
			String name = text.substring(start, pos).toLowerCase();
			if ("x".equals(name))
			{
				return x;
			}
			if ("pi".equals(name))
			{
				return Math.PI;
			}
			if ("e".equals(name))
			{
				return Math.E;
			}
			expect('(');
			double a = sum();
			double b = 0.0D;
			// Only min and max take a second argument; a comma after any other function is an
			// error.
			boolean two = "min".equals(name) || "max".equals(name);
			if (two)
			{
				expect(',');
				b = sum();
			}
			expect(')');
			switch (name)
			{
				case "sqrt": return Math.sqrt(a);
				case "abs": return Math.abs(a);
				case "sin": return Math.sin(a);
				case "cos": return Math.cos(a);
				case "tan": return Math.tan(a);
				case "atan": return Math.atan(a);
				case "exp": return Math.exp(a);
				case "log": return Math.log(a);
				case "min": return Math.min(a, b);
				case "max": return Math.max(a, b);
			}
		}
		// Unknown function names also end here, after their brackets have been read.
		throw error();
	}

	/** Skips blanks and returns the next character, 0 at the end. */
	private char peek()
	{
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
		{
			pos++;
		}
		// 0 stands for the end of the text.
		return pos < text.length() ? text.charAt(pos) : 0;
	}

	private void expect(char c)
	{
		if (peek() != c)
		{
			throw error();
		}
		pos++;
	}

	private IllegalArgumentException error()
	{
		return new IllegalArgumentException("Invalid expression '" + text + "' at " + pos);
	}
}
