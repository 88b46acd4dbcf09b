<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Bienvenido/a <c:out value="${sessionScope.loginUser.nombreCompleto}" /></h2>
<c:forEach items="${sessionScope.loginUser.menu.nivel0}" var="n0">
	<h3><c:out value="${n0.value.descripcion}" /></h3>
	<ul><c:forEach items="${n0.value.nivel1}" var="n1"><li><a href="${ctx}/${n1.value.urlAcceso}"><c:out value="${n1.value.descripcion}" /></a></li></c:forEach></ul>
</c:forEach>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
