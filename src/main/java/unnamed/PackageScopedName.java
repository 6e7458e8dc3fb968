/*
 * Makes indexed names under an owner: nameForIndex appends the index to the prefix, so prefix
 * "tmp" and index 3 give the identifier "tmp3".
 */
package unnamed;

public abstract class PackageScopedName
{

	public final QualifiedName owner;

	public final String prefix;


	public PackageScopedName(final QualifiedName owner, final String prefix)
	{
		super();
		this.owner = owner;
		this.prefix = prefix;
	}


	public final SimpleName nameForIndex(final int index)
	{
		return SimpleName.identifier(prefix + index);
	}

	@Override
	public final String toString()
	{
		return StringBuilderSupport.finishWithString(new StringBuilder().append(owner).append('.'), prefix, 'N');
	}

}
